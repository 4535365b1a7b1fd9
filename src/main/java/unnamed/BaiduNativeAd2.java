/*
 * Adapts a Baidu NativeResponse, held in the inherited host field, to the BaseNativeAd interface.
 * Most getters return one response field or a fixed resource, and getImageUrls builds a list once
 * and caches it. registerClickViews registers a container and views with the response and turns
 * the SDK's exposure and click callbacks into postLoaded and postClicked. prepareViews reaches
 * registerClickViews only when a reflective check on BaseNativeAd finds no matching method, and it
 * wraps the single given view in a list. Each method other than the constructor times its own body
 * in a finally block.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes host a NativeResponse, so the getters call SDK methods on it directly
 * without casts.
 */
public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    /**
     * Hands both arguments to BaseNativeAd. The getters that read host never check it for null;
     * only registerClickViews does.
     */
    public BaiduNativeAd2(NativeResponse ad, AdListener5 listener) {
        super(ad, listener);
    }

    // Accessor used by the interaction listener to reach the wrapped response.
    public static Object getNativeResponse(BaiduNativeAd2 ad) {
        // Returns host typed as Object, so the caller must cast it back, as onADExposed does. The
        // finally block computes elapsed wall-clock milliseconds whether the try returns or
        // throws. It prints them with a decoded suffix only when they exceed the fixed constant,
        // and the same pattern closes every method here.
        long start = System.currentTimeMillis();
        try {
            return ad.host;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        try {
            // The title comes from the response's description field, while getAdId returns the
            // response's title.
            return host.getDesc();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getAdDesc() {
        long start = System.currentTimeMillis();
        try {
            // Returns a constant decoded by StringDecoder; no field of the response is read for
            // the description.
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public void render() {
        long start = System.currentTimeMillis();
        // The try body is empty, so a call runs only the timing check.
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        try {
            // The logo is a mipmap resource from the Baidu ad-source module's R class, and it is
            // the same for every response.
            return R.mipmap.ygsdk_baidu_ad_logo;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup clickArea, @NonNull List<View> clickViews) {
        // clickView starts as the given container and is replaced below only when clickArea is
        // null. Its final value is the view later passed to recordImpression.
        View clickView = clickArea;
        long start = System.currentTimeMillis();
        try {
            // Nothing is registered when host is null or clickViews is null or empty, so no
            // exposure or click callback can fire for this ad.
            if (host != null && clickViews != null && clickViews.size() > 0) {

                // With no container, the fallback order is: the first click view itself if it is a
                // ViewGroup, else its parent, else both stay null. Example: clickViews = [button]
                // inside a LinearLayout makes that LinearLayout both the container and the
                // impression view.
                if (clickArea == null && clickViews.get(0) instanceof ViewGroup) {
                    clickArea = (ViewGroup) clickViews.get(0);
                    clickView = clickArea;
                } else if (clickArea == null && clickViews.get(0).getParent() != null) {
                    clickArea = (ViewGroup) clickViews.get(0).getParent();
                    clickView = clickArea;
                } else if (clickArea == null) {
                    clickArea = null;
                    clickView = null;
                }
                // Copied into an effectively final local so the anonymous listener can capture it.
                final View sourceViewLet = clickView;
                // The same clickViews list is passed for both list arguments of
                // registerViewForInteraction.
                host.registerViewForInteraction(clickArea, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        long start = System.currentTimeMillis();
                        try {
                            // Logs a decoded message, records the impression on the response
                            // against the chosen view, then reports the ad as loaded. If
                            // recordImpression throws, postLoaded is skipped.
                            AppLogger.warn(
                                    null,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{})
                            );
                            ((NativeResponse) getNativeResponse(BaiduNativeAd2.this)).recordImpression(sourceViewLet);
                            postLoaded();
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202011975L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }

                    // Exposure failures, status changes and union clicks are received, but each
                    // produces no callback on this wrapper.
                    @Override
                    public void onADExposureFailed(int errorCode) {
                        long start = System.currentTimeMillis();
                        try {
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202011975L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long start = System.currentTimeMillis();
                        try {
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202011975L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        try {
                            // A click logs a decoded message and forwards to postClicked; no
                            // response field is read here.
                            AppLogger.warn(
                                    null,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{})
                            );
                            postClicked();
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202011975L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long start = System.currentTimeMillis();
                        try {
                        } finally {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716202011975L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                            }
                        }
                    }
                });
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        try {
            // The button text is the response's Baidu logo URL value.
            return host.getBaiduLogoUrl();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        try {
            // clickUrls is built once and then reused, so later changes to the response's image
            // fields are not seen. A single image URL wins, and the multi-picture list is used
            // only when that URL is empty. Example: an empty image URL with three multi-pic URLs
            // gives a three-element list. Both empty gives an empty list, and that empty list is
            // cached too.
            if (clickUrls == null) {
                clickUrls = new ArrayList<>();
                if (!TextUtils.isEmpty(host.getImageUrl())) {
                    clickUrls.add(host.getImageUrl());
                } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                    clickUrls.addAll(host.getMultiPicUrls());
                }
            }
            return clickUrls;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getButtonLabel() {
        long start = System.currentTimeMillis();
        try {
            // The button label is the response's icon URL.
            return host.getIconUrl();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getPackageName() {
        long start = System.currentTimeMillis();
        try {
            // The label depends on isVideoAd: action type 2 picks the download string and any
            // other type picks the detail string. The text is resolved through the application
            // from AppInitializer.
            int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
            return AppInitializer.getApplication().getResources().getString(resId);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getSourceTag() {
        long start = System.currentTimeMillis();
        try {
            // The source tag is the response's brand name.
            return host.getBrandName();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        try {
            // Always returns null; this wrapper supplies no prebuilt view.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public void prepareViews(@NonNull ViewGroup clickArea, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        try {
            // hasNewMethod becomes true only when BaseNativeAd itself declares the decoded name
            // with (ViewGroup, List) parameters. getDeclaredMethod ignores inherited members and
            // subclass overrides, so registerClickViews in this class does not count.
            boolean hasNewMethod = false;
            // Registers here only when the base class lacks the looked-up (ViewGroup, List) method.
            try {
                BaseNativeAd.class
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
                hasNewMethod = true;
            } catch (NoSuchMethodException e) {
                // The stack trace is printed on every call in which the method is absent, which is
                // the path that goes on to register views.
                e.printStackTrace();
            }
            if (!hasNewMethod) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Wraps the single clickView in a one-element list, so registerClickViews gets it
                // as its whole click list alongside clickArea.
                List<View> clickViews = new ArrayList<>();
                clickViews.add(clickView);
                registerClickViews(clickArea, clickViews);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        try {
            // The id is the response's title string, so two responses with the same title yield
            // the same id.
            return host.getTitle();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        try {
            // Only action type 2 returns true; getPackageName relies on this result to choose its
            // label.
            return host.getAdActionType() == 2;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202011976L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

}
