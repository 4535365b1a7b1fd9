package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 插屏（互动）广告视图的基类：子类经 rootView 查找各自布局里的素材视图（名字见 AbstractNativeBanner），
 * 基类在布局加载后给出 rootView，并把倒计时文本交给倒计时展示。
 */
public abstract class InteractionAdViewBase extends BaseBannerView {

    /** 加载好的布局根视图 */
    protected ViewGroup rootView;

    public InteractionAdViewBase(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initImageListener() {
        // 父类构造里布局已加载，子类在此之后都经 rootView 查找视图
        rootView = bannerContainer;
        super.initImageListener();
    }

    @Override
    public void initView() {
        TextView countdownView = getCountdownView();
        if (countdownView != null) {
            setStyleListener(new CountdownPresenter(countdownView));
        }
    }
}
