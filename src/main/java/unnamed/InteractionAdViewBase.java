package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 插屏（互动）广告视图的基类：子类按各自布局给出标题、描述、按钮、标签、关闭和倒计时等视图，
 * 基类把它们交给原生广告的通用渲染（标题、描述、行动按钮、图标、关闭）并绑定倒计时。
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

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /** 布局资源；子类覆写 getLayoutId 或本方法之一 */
    public int getLayoutResId() {
        throw new IllegalStateException();
    }

    @Override
    public TextView getTitleView() {
        return firstOf(getTitle(), getAdTitleView(), getDefaultTitleView());
    }

    public TextView getTitle() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public TextView getDefaultTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return firstOf(getSubTitle(), getSubtitleView(), null);
    }

    public TextView getSubTitle() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    /** 补充信息（应用名等） */
    public TextView getDetailView() {
        return getInfoView();
    }

    public TextView getInfoView() {
        return null;
    }

    /** 行动按钮 */
    public TextView getCallToActionView() {
        TextView button = firstOf(getBottomButton(), getDefaultButton(), null);
        if (button == null && getAdButtonView() instanceof TextView) {
            button = (TextView) getAdButtonView();
        }
        return button;
    }

    public TextView getBottomButton() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public View getAdButtonView() {
        return null;
    }

    /** 广告标识 */
    public ImageView getAdTagView() {
        return getAdTag();
    }

    public ImageView getAdTag() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return getAdLogo();
    }

    public ImageView getAdLogo() {
        return null;
    }

    @Override
    public View getCloseView() {
        return getCloseButton();
    }

    public View getCloseButton() {
        return null;
    }

    /** 额外的整体点击区域 */
    public View getClickView() {
        return getClickableView();
    }

    public View getClickableView() {
        return null;
    }

    /** 倒计时文本 */
    public TextView getCountdownView() {
        return null;
    }

    @Override
    public List<View> collectClickViews() {
        List<View> views = super.collectClickViews();
        addIfNotNull(views, getClickView());
        return views;
    }

    private static TextView firstOf(TextView first, TextView second, TextView third) {
        if (first != null) {
            return first;
        }
        return second != null ? second : third;
    }
}
