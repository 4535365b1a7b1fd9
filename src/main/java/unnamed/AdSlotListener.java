package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 由使用方提供的原生广告视图工厂：按样式类型为广告数据创建渲染视图
 */
public interface AdSlotListener {

    AdResult createView(int type, Context context, ViewGroup parent, BaseNativeAd<?> ad);
}
