package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 使用方为广告请求提供的原生广告渲染视图（AdRequestBuilder.setViewFactory）
 */
public interface AdViewFactory {

    AdResult createView(Context context, ViewGroup parent);
}
