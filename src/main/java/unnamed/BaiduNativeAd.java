/*
 * Adapts a Baidu NativeResponse, held in the inherited host, to the BaseNativeAd contract, so
 * callers read the ad through the shared getters and views. Each getter reads one field of the
 * response. Image URLs are built once and cached, and video creatives get an XNativeView that is
 * built lazily. registerClickViews passes the click views to the response and relays exposure to
 * postLoaded and clicks to postClicked. prepareViews reaches that path only when a reflective
 * lookup on BaseNativeAd fails, and getAdView needs the context stored at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告转换实现类
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {
    /**
     * Needed only by getAdView to build the XNativeView; while it is null, video ads get no view.
     */
    private Context context;
    /**
     * Created on the first getAdView call for a video creative and reused after that, so the
     * response is bound and rendered once per instance.
     */
    public XNativeView nativeView;

    /**
     * The response and listener go to BaseNativeAd, which exposes the response as host; the
     * context is kept here for view creation.
     */
    public BaiduNativeAd(Context context, NativeResponse response, AdListener5 adListener) {
        super(response, adListener);
        setContext(context);
    }

    /**
     * Returns the wrapped response typed as Object, so callers such as onADExposed must cast it
     * back to NativeResponse.
     */
    public static Object getResponse(BaiduNativeAd ad) {
        long start = System.currentTimeMillis();
        Object response = ad.host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Can replace the context after construction, but only before getAdView first builds
     * nativeView, because the cached view keeps its original context.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        int res = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * True only when the response reports action type 2; getPackageName uses this to pick its
     * button string.
     */
    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        boolean result = host.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the response's title, not a separate identifier, so two ads with the same title give
     * the same value.
     */
    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the response's description text.
     */
    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        String desc = host.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns the brand name reported by the response.
     */
    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        String brandName = host.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Returns the icon URL of the response.
     */
    @Override
    public String getButtonLabel() {
        long start = System.currentTimeMillis();
        String iconUrl = host.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Returns the Baidu logo URL and logs it first, reading it from the response twice.
     */
    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getBaiduLogoUrl());
        String logoUrl = host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    /**
     * Returns a localized label read from application resources through AppInitializer rather than
     * the stored context; the download string is used when isVideoAd is true, otherwise the detail
     * string.
     */
    @Override
    public String getPackageName() {
        long start = System.currentTimeMillis();
        int res = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = AppInitializer.getApplication().getResources().getString(res);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Builds the list only on the first call and stores it in the inherited clickUrls, so later
     * calls return the same list object.
     */
    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is never rebuilt, even when the first build left it empty.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when that URL is empty.
            // If both are missing, an empty list is cached.
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                clickUrls.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                clickUrls.addAll(host.getMultiPicUrls());
            }
        }
        List<String> urls = clickUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getSourceTag() {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Counts as video only when a video URL is present and the duration is positive. A URL
        // with zero duration falls through to the non-video branch and returns null.
        if (!TextUtils.isEmpty(host.getVideoUrl()) && host.getDuration() > 0) {
            if (context == null) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202011975L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            //视频资源
            if (nativeView == null) {
                // Progress bar styling: shown, gray on black, 1 dp high.
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                // The response must be bound before render() so the view has content to draw.
                nativeView.setNativeItem(this.host);
                nativeView.render();
            }
            XNativeView view = nativeView;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // Non-video creatives get no view from this adapter; the caller must build its own layout
        // from the getters.
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does nothing unless host is set and at least one clickable view is given.
     */
    @Override
    public void registerClickViews(@NonNull ViewGroup adViewContainer, @NonNull List<View> clickableViews) {
        long start = System.currentTimeMillis();
        if (host != null && clickableViews != null && clickableViews.size() > 0) {
            // With no container, the first clickable view is used if it is a ViewGroup, otherwise
            // its parent; if it has no parent the container stays null.
            if (adViewContainer == null) {
                View v = clickableViews.get(0);
                if (v instanceof ViewGroup) {
                    adViewContainer = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    adViewContainer = (ViewGroup) v.getParent();
                }
            }

            // A final copy is needed because the anonymous listener captures it for
            // recordImpression.
            final ViewGroup target = adViewContainer;
            // The same list is passed as both the clickable and the creative views, so every
            // clickable view is also treated as a creative view.
            host.registerViewForInteraction(adViewContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                // On exposure, records the impression against the resolved container and then
                // notifies through postLoaded.
                @Override
                public void onADExposed() {
                    long start = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getResponse(BaiduNativeAd.this)).recordImpression(target);
                    postLoaded();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202011972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failure is ignored and reported to nobody.
                @Override
                public void onADExposureFailed(int i) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202011972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Status changes are only logged.
                @Override
                public void onADStatusChanged() {
                    long start = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202011972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Each click the response reports is forwarded through postClicked.
                @Override
                public void onAdClick() {
                    long start = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postClicked();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202011971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Union clicks are only logged; postClicked is not called.
                @Override
                public void onAdUnionClick() {
                    long start = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202011972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers clickView through registerClickViews only when BaseNativeAd lacks the method
     * looked up by reflection.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        // Stays true unless the lookup throws, so a found method means nothing is registered here.
        boolean isExist = true;
        try {
            // Looks for a method declared directly on BaseNativeAd with (ViewGroup, List)
            // parameters; getDeclaredMethod does not search superclasses.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isExist = false;
        }
        if (!isExist) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single view so it fits registerClickViews' list parameter.
            List<View> views = new ArrayList<>();
            views.add(clickView);
            registerClickViews(adContainer, views);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no drawing; the video view is rendered inside getAdView when it is first built.
     */
    @Override
    public void render() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202011973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
