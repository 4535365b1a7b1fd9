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

public abstract class AbstractNativeBanner implements AdResult {
    private boolean shakeEnabled;
    public boolean visible;
    public ViewGroup bannerContainer;
    private Context context;
    private String title;
    private String description;
    public boolean locked;
    public boolean mediaFlag;
    public AspectRatioSettable listener;
    private int adType;

    public AbstractNativeBanner(Context context, ViewGroup container) {
        this.context = context.getApplicationContext();
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), container,
                false);
        initImageListener();
    }

    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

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

    public void initImageListener() {
        long start = System.currentTimeMillis();
        ImageView mainImageView = getMainImageView();
        if (mainImageView != null) {
            setListener(new ImageAdBinder(mainImageView));
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void addShakeLayer() {
        long l = System.currentTimeMillis();
        AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup container = getBannerContainer();
        // Overlay the shake layer on top of the container once it has been measured
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long l = System.currentTimeMillis();
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) container.getParent();
                View v = LayoutInflater.from(container.getContext()).inflate(
                        R.layout.yg_sdk_layout_shake_layer, parent, false);
                parent.addView(v, new ViewGroup.LayoutParams(container.getMeasuredWidth(),
                        container.getMeasuredHeight()));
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
            if (TextUtils.isEmpty(sourceName)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(sourceName);
            }
        }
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

        if (listener != null) {
            listener.bindAd(ad);
        }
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
                mainImage.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup container = getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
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

    public List<View> collectClickViews() {
        long l = System.currentTimeMillis();
        List<View> result = new ArrayList<>();
        addIfNotNull(result, getDetailView());
        addIfNotNull(result, getBannerContainer());
        addIfNotNull(result, getImageView());
        addIfNotNull(result, getDescriptionView());
        addIfNotNull(result, getCallToActionView());
        addIfNotNull(result, getCloseView());
        long diff = System.currentTimeMillis() - l;
        if (diff > 1716202012578L) {
            System.out.println(diff +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final boolean DEBUG_DISABLED = false;
    public static final boolean DEBUG_ENABLED = true;

}
