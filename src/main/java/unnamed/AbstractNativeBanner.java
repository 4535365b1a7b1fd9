/*
 * Renders a native ad into a banner layout. The constructor inflates the subclass's layout, and
 * setNativeDate fills the title, description, icon, detail, call-to-action and main image from a
 * BaseNativeAd, optionally adds a shake layer, then tags the container and hands it and the
 * clickable views back to the ad. Each asset role is resolved by calling a fixed, ordered list of
 * overridable getters and taking the first non-null view, so a subclass overrides only the getter
 * names its layout uses. setExtras supplies fallback text that setNativeDate uses when the ad's
 * own strings are empty, so it must run before setNativeDate to have any effect.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every asset getter defaults to null and getLayoutRes throws, so a concrete subclass must
 * override at least one of the three layout methods and the getters its layout provides.
 */
public abstract class AbstractNativeBanner implements AdResult {
    private boolean shakeEnabled;
    public boolean visible;
    /**
     * Root of the inflated layout, returned by getAdView, getAdContainer and getBannerContainer2;
     * the constructor assigns the same view to rootView.
     */
    public ViewGroup bannerContainer;
    /** 加载好的布局根视图（子类经它查找素材视图） */
    public ViewGroup rootView;
    private Context context;
    private String title;
    private String description;
    public boolean locked;
    public boolean mediaFlag;
    /**
     * Set to an ImageAdBinder around the main image when the layout has one; setNativeDate calls
     * bindAd on it after the text views and icon are filled.
     */
    public AspectRatioSettable listener;
    private int adType;

    /**
     * Overridden methods run here, inside the superclass constructor and before any subclass field
     * initializers, so subclass overrides of getLayoutId and the image getters can rely only on
     * rootView, which is assigned just before initImageListener runs.
     */
    public AbstractNativeBanner(Context context, ViewGroup container) {
        // Only the application context is kept, so getContext never returns the context that was
        // passed in.
        this.context = context.getApplicationContext();
        // Inflated with the caller's context so its theme applies; attachToRoot is false, so the
        // caller must add getAdView to a parent itself.
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), container,
                false);
        rootView = bannerContainer;
        initImageListener();
    }

    /**
     * Priority follows argument order: if a subclass overrides both getTitle and getTitleView8,
     * the getTitle view wins. A null result makes setNativeDate skip the title.
     */
    public TextView getTitleView() {
        return firstOf(getTitle(), getAdTitleView(), getHeadlineView(), getNewsTitleView(), getDefaultTitleView(), getTvView(),
                getTitleView8(), getTitleView14(), getTitleView15(), getTitleView19(), getTitleView20(), getTitleView22(),
                getTitleView24(), getTitleView30(), getTitleView31(), getTitleView32());
    }

    @Override
    public ImageView getImageView() {
        // Also called from the constructor through initImageListener, so its answer at
        // construction decides whether an image listener is installed.
        return firstOf(getMainImage(), getCoverImage(), getCoverView(), getBannerImage(), getBackgroundImageView(),
                getPlaceholderImage(), getPlaceholderView(), getSecondaryImageView(), getExtraImageView(), getImageView2());
    }

    // 布局里没有的素材视图返回 null；子类按布局覆写

    @Override
    public ImageView getIconView() {
        // Unlike the other roles, the icon is backed by a single getter with no fallback chain.
        return getIconPlaceholderView();
    }

    @Override
    public ImageView getLogoView() {
        return firstOf(getAdLogo(), getAdLogoView());
    }

    @Override
    public View getCloseView() {
        // Falls back to the view from locked() when there is no close button; the result is also
        // added to the clickable list in collectClickViews.
        return firstOf(getCloseButton(), locked());
    }

    @Override
    public TextView getDescriptionView() {
        return firstOf(getDescView(), getDescription(), getSubTitle(), getSubTitleView(), getSubtitleView(),
                getExtraTextView(), getNewsInfoView());
    }

    @Override
    public View getMediaView() {
        return null;
    }

    /** 补充信息（应用名等） */
    public TextView getDetailView() {
        return firstOf(getInfoView(), getAdvertiserView(), getIconName(), getIconNameView());
    }

    /** 行动按钮 */
    public TextView getCallToActionView() {
        // Getters typed as View go through asText, so an override that is not a TextView counts as
        // absent and the search moves on. For example, an ImageButton from getActionButton is
        // skipped and getActionTextView is tried next.
        return firstOf(asText(getActionButton()), getActionTextView(), getButton(), getButtonText(),
                asText(getButtonView()), getBottomButton(), getBottomButtonView(), getDefaultButton(),
                asText(getAdClickButton()), asText(getActionButtonView()), asText(getAdButtonView()));
    }

    @Override
    public TextView getCtaView() {
        return getCallToActionView();
    }

    @Override
    public View getAdView() {
        return bannerContainer;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: the caller chooses T, and a mismatch with the inflated root's type
        // surfaces as a ClassCastException at the call site.
        return (T) bannerContainer;
    }

    @Override
    public void setTitleVisible(boolean visible) {
        // Applies to whatever getTitleView resolves at call time. A later setNativeDate sets the
        // title to GONE or VISIBLE from the ad's source name, replacing this choice.
        setShown(getTitleView(), visible);
    }

    @Override
    public void setDescriptionVisible(boolean visible) {
        setShown(getDescriptionView(), visible);
    }

    @Override
    public void setDownloadVisible(boolean visible) {
        setShown(getCallToActionView(), visible);
    }

    /**
     * The view may be null whenever the layout lacks that role.
     */
    private static void setShown(View view, boolean visible) {
        if (visible) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
    }

    // 各布局为同一类素材视图取的名字：默认都没有（null），子类覆写其中之一；
    // 通用渲染（标题、描述、补充信息、行动按钮、图标、Logo、主图、关闭、可点区域）取第一个非空的

    public TextView getTitle() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public TextView getHeadlineView() {
        return null;
    }

    public TextView getNewsTitleView() {
        return null;
    }

    public TextView getDefaultTitleView() {
        return null;
    }

    public TextView getTvView() {
        return null;
    }

    public TextView getTitleView8() {
        return null;
    }

    public TextView getTitleView14() {
        return null;
    }

    public TextView getTitleView15() {
        return null;
    }

    public TextView getTitleView19() {
        return null;
    }

    public TextView getTitleView20() {
        return null;
    }

    public TextView getTitleView22() {
        return null;
    }

    public TextView getTitleView24() {
        return null;
    }

    public TextView getTitleView30() {
        return null;
    }

    public TextView getTitleView31() {
        return null;
    }

    public TextView getTitleView32() {
        return null;
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getDescription() {
        return null;
    }

    public TextView getSubTitle() {
        return null;
    }

    public TextView getSubTitleView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public TextView getExtraTextView() {
        return null;
    }

    public TextView getNewsInfoView() {
        return null;
    }

    public TextView getInfoView() {
        return null;
    }

    public TextView getAdvertiserView() {
        return null;
    }

    public TextView getIconName() {
        return null;
    }

    public TextView getIconNameView() {
        return null;
    }

    public View getActionButton() {
        return null;
    }

    public TextView getActionTextView() {
        return null;
    }

    public TextView getButton() {
        return null;
    }

    public TextView getButtonText() {
        return null;
    }

    public View getButtonView() {
        return null;
    }

    public TextView getBottomButton() {
        return null;
    }

    public TextView getBottomButtonView() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public View getAdClickButton() {
        return null;
    }

    public View getActionButtonView() {
        return null;
    }

    public View getAdButtonView() {
        return null;
    }

    public ImageView getIconPlaceholderView() {
        return null;
    }

    public ImageView getAdLogo() {
        return null;
    }

    public ImageView getAdLogoView() {
        return null;
    }

    public ImageView getMainImage() {
        return null;
    }

    public ImageView getCoverImage() {
        return null;
    }

    public ImageView getCoverView() {
        return null;
    }

    public ImageView getBannerImage() {
        return null;
    }

    public ImageView getBackgroundImageView() {
        return null;
    }

    public ImageView getPlaceholderImage() {
        return null;
    }

    public ImageView getPlaceholderView() {
        return null;
    }

    public ImageView getSecondaryImageView() {
        return null;
    }

    public ImageView getExtraImageView() {
        return null;
    }

    public ImageView getImageView2() {
        return null;
    }

    public View getCloseButton() {
        return null;
    }

    public View locked() {
        return null;
    }

    public View getClickView() {
        return null;
    }

    public View getClickableView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public View getImageButton() {
        return null;
    }

    public View getAdLayout() {
        return null;
    }

    public View getContainer() {
        return null;
    }

    public View getContainerView() {
        return null;
    }

    public View getBottomContainer() {
        return null;
    }

    public View getTitleImage() {
        return null;
    }

    public View getAdChoiceView() {
        return null;
    }

    public View getAdChoicesView() {
        return null;
    }

    public View getRootView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public ImageView getAdTag() {
        return null;
    }

    public ImageView getAdTagView() {
        return null;
    }

    public ImageView getAdTagIcon() {
        return null;
    }

    public ImageView getAdTagImage() {
        return null;
    }

    public ImageView getTagIcon() {
        return null;
    }

    public ImageView getTagView() {
        return null;
    }

    public TextView getCountdownView() {
        return null;
    }

    public TextView getCountdownText() {
        return null;
    }

    public TextView getCountdownTextView() {
        return null;
    }

    public TextView getCountDownCloseView() {
        return null;
    }

    /** 第一个非空的视图 */
    @SafeVarargs
    private static <V extends View> V firstOf(V... views) {
        // Scans in argument order and stops at the first non-null view; with every argument null
        // it returns null. The caller evaluates all arguments before the scan, so every getter in
        // a chain runs even when an earlier one matched.
        for (V view : views) {
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static TextView asText(View view) {
        // instanceof is false for null, so a null view also yields null.
        return view instanceof TextView ? (TextView) view : null;
    }

    /**
     * Delegates along getLayoutId, getLayoutResId and getLayoutRes, and the last one throws
     * IllegalStateException. Overriding any one link ends the chain there.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutRes();
    }

    /** 布局资源；子类覆写 getLayoutId、getLayoutResId 或本方法之一 */
    public int getLayoutRes() {
        throw new IllegalStateException();
    }

    public int getImageStyle() {
        return 0;
    }

    /**
     * Only a non-null, non-empty map replaces title and description; otherwise the earlier values
     * stay. A key absent from the map sets its field to null. Both values are the fallbacks that
     * getDefaultText reads.
     */
    public void setExtras(Map<String, String> extras) {
        long start = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            description = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})+ title + StringDecoder.decode(new byte[]{}, new byte[]{})+ description);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Text for the call-to-action view: the ad's title, or the extras fallback when that title is
     * null or empty.
     */
    private String resolveTitle(BaseNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        String initResult = ad.getAdTitle();
        if (TextUtils.isEmpty(initResult)) {
            initResult = getDefaultText();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initResult;
    }

    /**
     * Fills the description view from ad.getAdId(), with the same extras fallback as resolveTitle.
     */
    private String resolveDescription(BaseNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        String initResult = ad.getAdId();
        if (TextUtils.isEmpty(initResult)) {
            initResult = getDefaultText();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initResult;
    }

    /**
     * Prefers the extras title and otherwise returns the description, even when that is null or
     * empty. For example, title "" and description "x" gives "x"; with neither set the result is
     * null.
     */
    private String getDefaultText() {
        long start = System.currentTimeMillis();
        String initResult = !TextUtils.isEmpty(title) ? title : description;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initResult;
    }

    public void setListener(AspectRatioSettable listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AspectRatioSettable getListener() {
        long start = System.currentTimeMillis();
        AspectRatioSettable temp = listener;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the listener only when a main image exists; without one the listener keeps its
     * earlier value, which is null right after construction.
     */
    public void initImageListener() {
        long start = System.currentTimeMillis();
        ImageView mainImageView = getImageView();
        if (mainImageView != null) {
            setListener(new ImageAdBinder(mainImageView));
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not check for duplicates, so the same view returned by two getters is added twice.
     */
    public void addIfNotNull(List<View> traceViewList, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            traceViewList.add(view);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setVisible(boolean flag) {
        long start = System.currentTimeMillis();
        visible = flag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(int adType) {
        long start = System.currentTimeMillis();
        this.adType = adType;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setLocked(boolean locked) {
        long start = System.currentTimeMillis();
        this.locked = locked;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getBannerContainer2() {
        long start = System.currentTimeMillis();
        ViewGroup temp = bannerContainer;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T)temp;
    }

    @Override
    public void setMediaFlag(boolean flag) {
        long start = System.currentTimeMillis();
        mediaFlag = flag;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the shake layer as a sibling of the banner container rather than a child, placed last
     * in the parent, so it follows the container in drawing order without changing the container's
     * own layout.
     */
    private void addShakeLayer() {
        long l = System.currentTimeMillis();
        AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup container = getBannerContainer();
        // Overlay the shake layer on top of the container once it has been measured
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long l = System.currentTimeMillis();
                // Removing the listener first makes it one-shot; otherwise every later layout
                // pass, including the one triggered by the addView below, would add another layer.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Requires the container to sit inside a ViewGroup parent by its first layout
                // pass; otherwise the cast or the addView call throws.
                ViewGroup parent = (ViewGroup) container.getParent();
                View v = LayoutInflater.from(container.getContext()).inflate(
                        R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Sized to the container's measured size, so a 1080 by 300 container gets a 1080
                // by 300 layer.
                parent.addView(v, new ViewGroup.LayoutParams(container.getMeasuredWidth(),
                        container.getMeasuredHeight()));
                // Copying the container's x and y, which include any translation, lines the layer
                // up with the container even in parents that would lay it out elsewhere.
                v.setX(container.getX());
                v.setY(container.getY());
                long diff = System.currentTimeMillis() - l;
                if (diff > 1716202012577L) {
                    System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        }
        );
        long diff = System.currentTimeMillis() - l;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        AppLogger.info(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad returns early: every view stays as inflated, and nothing is tagged or
        // registered with an ad.
        if (ad == null) {
            long diff = System.currentTimeMillis() - start;
            if (diff > 1716202012578L) {
                System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            descriptionView.setText(resolveDescription(ad));
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            String sourceName = ad.getSourceName();
            // The title view shows the ad's source name, not its title, and is removed from layout
            // with GONE when that name is null or empty.
            if (TextUtils.isEmpty(sourceName)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(sourceName);
            }
        }
        // Icon priority: a non-zero drawable resource id, then an image URL from getButtonText
        // loaded through ImageLoader; with neither, the icon is hidden.
        if (ad.getIconRes() != 0) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(ad.getIconRes());
            }
            ViewUtils.show(iconView);
        } else if (!TextUtils.isEmpty(ad.getButtonText())) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().displayImage(ad.getButtonText(), iconView,
                        ImageLoaderUtils.getImageConfig());
            }
            ViewUtils.show(iconView);
        } else {
            ViewUtils.hide(getIconView());
        }

        TextView detailView = getDetailView();
        if (detailView != null) {
            detailView.setText(ad.getPackageName());
        }


        TextView callToAction = getCallToActionView();
        if (callToAction != null) {
            callToAction.setText(resolveTitle(ad));
        }

        // The listener stays null when the layout had no main image at construction, and then this
        // step is skipped.
        if (listener != null) {
            listener.bindAd(ad);
        }
        // Runs only when shake is enabled. A subclass shake container receives the layer as a
        // child (attachToRoot true); otherwise the overlay is added only when adType is 51, so any
        // other type without a container gets no layer.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer,
                        shakeContainer, true);
            } else if (adType == 51) {
                addShakeLayer();
            }
        }

        ImageView mainImage = getImageView();
        if (mainImage != null) {
            // Image source: getButtonLabel first, then the first entry of getImageUrls when the
            // label is null or empty.
            String pic = ad.getButtonLabel();
            if (TextUtils.isEmpty(pic)) {
                List<String> list = ad.getImageUrls();
                if (list != null && list.size() > 0) {
                    pic = list.get(0);
                }
            }
            if (pic != null) {
                mainImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(pic, mainImage,
                        ImageLoaderUtils.getImageConfig());
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the banner
                // keeps its size when there is no picture.
                mainImage.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup container = getBannerContainer();
        // Tags the container with the layout id and with this renderer, so code that holds only
        // the view can recover both.
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        // Order of hand-off: the click views are collected, then setAdInfo passes this renderer to
        // the ad, then the ad binds the banner container and the second container, and finally it
        // registers the container with the collected views.
        List<View> traceViewList = collectClickViews();
        ViewGroup shakeContainer = getBannerContainer2();
        ad.setAdInfo(this);
        ad.bindView(container, shakeContainer);
        ad.registerViews(container, traceViewList);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds, in order, detail, banner container, main image, description, call-to-action and close,
     * then the thirteen extra getters in array order, dropping nulls. The title and icon views are
     * not added. A subclass whose getRootView or getContainer returns the banner container makes
     * it appear twice.
     */
    public List<View> collectClickViews() {
        long l = System.currentTimeMillis();
        List<View> result = new ArrayList<>();
        addIfNotNull(result, getDetailView());
        addIfNotNull(result, getBannerContainer());
        addIfNotNull(result, getImageView());
        addIfNotNull(result, getDescriptionView());
        addIfNotNull(result, getCallToActionView());
        addIfNotNull(result, getCloseView());
        for (View view : new View[]{getClickView(), getClickableView(), getActionView(), getImageButton(), getAdLayout(),
                getContainer(), getContainerView(), getBottomContainer(), getTitleImage(), getAdChoiceView(),
                getAdChoicesView(), getRootView(), getContentView()}) {
            addIfNotNull(result, view);
        }
        long diff = System.currentTimeMillis() - l;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final boolean DEBUG_DISABLED = false;
    public static final boolean DEBUG_ENABLED = true;

}
