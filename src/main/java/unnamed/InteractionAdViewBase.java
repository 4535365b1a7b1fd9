package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 插屏（互动）广告视图的基类：子类经 rootView 查找各自布局里的素材视图（名字见 AbstractNativeBanner），
 * 基类把倒计时文本交给倒计时展示。
 */
public abstract class InteractionAdViewBase extends BaseBannerView {

    public InteractionAdViewBase(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initView() {
        TextView countdownView = getCountdownView();
        if (countdownView != null) {
            setStyleListener(new CountdownPresenter(countdownView));
        }
    }
}
