package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 用使用方的视图工厂在父容器里创建原生广告的渲染视图
 */
public class NativeAdViewBuilder {

    private final Context context;
    private final ViewGroup parent;
    private final AdViewFactory factory;

    public NativeAdViewBuilder(Context context, ViewGroup parent, AdViewFactory factory) {
        this.context = context;
        this.parent = parent;
        this.factory = factory;
    }

    public AdResult build() {
        return factory.createView(context, parent);
    }
}
