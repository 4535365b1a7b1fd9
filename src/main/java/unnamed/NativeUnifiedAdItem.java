/*
 * Wraps one native ad data object from the ad SDK as a BaseNativeAd, mapping its title,
 * description, image and app fields onto the base getters. registerClickViews finds a
 * NativeAdContainer among the target view's ancestors, or creates one. It binds the click views to
 * the SDK and forwards SDK click, exposure and error callbacks to postClicked, postLoaded and the
 * event reporter. A video view is bound only if getAdView has already created the MediaView, so
 * getAdView must run before registerClickViews for video ads. prepareViews calls
 * registerClickViews only when a reflective check on BaseNativeAd finds no matching method.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdItem extends BaseNativeAd<NativeUnifiedADData> {
    private final String adSlotId;
    private final String traceId;
    private final String extraInfo;
    /**
     * Created lazily by getAdView, only for pattern type 2, and reused on later calls;
     * registerClickViews binds video only when this is non-null.
     */
    private MediaView mediaView;
    /**
     * Computed once when the class loads, from 15sp; it is both the width and the height of the
     * placeholder click view.
     */
    private static final int clickAreaSize = DensityUtils2.spToPx(15.0F);
    /**
     * Null when the shorter constructor is used; registerClickViews then builds a default and
     * keeps it here for later binds.
     */
    private VideoOption videoOption;

    public NativeUnifiedAdItem(NativeUnifiedADData host, String adSlotId, String traceId, String extraInfo, AdListener5 onAdListener) {
        this(host, null, adSlotId, traceId, extraInfo, onAdListener);
    }

    public NativeUnifiedAdItem(NativeUnifiedADData host, VideoOption videoOption, String adSlotId, String traceId, String extraInfo, AdListener5 onAdListener) {
        super(host, onAdListener);
        this.adSlotId = adSlotId;
        this.traceId = traceId;
        this.extraInfo = extraInfo;
        this.videoOption = videoOption;
    }

    /**
     * These static accessors let the anonymous event listener in registerClickViews read the
     * item's identifiers for error reports.
     */
    public static String traceIdOf(NativeUnifiedAdItem item) {
        return item.traceId;
    }

    public static String adSlotIdOf(NativeUnifiedAdItem item) {
        return item.adSlotId;
    }

    public static String extraInfoOf(NativeUnifiedAdItem item) {
        return item.extraInfo;
    }

    // Looks for a NativeAdContainer among the first ancestors of the given view group.
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        // Up to six ancestors are checked, starting with the direct parent at count 0; a container
        // that is the parent's parent matches at count 1. The walk stops early and returns null
        // when the chain of parents ends.
        ViewParent parent = viewGroup.getParent();
        int count = 0;
        while (count <= 5) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
            count++;
        }
        return null;
    }

    @Override
    public boolean isVideoAd() {
        return host.isAppAd();
    }

    @Override
    public String getAdTitle() {
        return host.getDesc();
    }

    @Override
    public String getAdDesc() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public void render() {
        if (host != null) {
            try {
                // Any Exception thrown by destroy is discarded.
                host.destroy();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public int getIconRes() {
        //do nothing
        return 0;
    }

    @Override
    public View getAdView() {
        // Only pattern type 2 gets a media view; every other type returns null.
        if (host.getAdPatternType() == 2) {
            if (mediaView == null) {
                // Built with the application context rather than the caller's context.
                mediaView = new MediaView(AppInitializer.getApplication());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        if (viewGroup == null && clickViews != null && clickViews.size() > 0) return;
        Context context = viewGroup.getContext();

        NativeAdContainer adContainer = findAdContainer(viewGroup);
        List<View> boundViews;
        // With no container above the view group, a new container filling it (-1 is MATCH_PARENT)
        // is added, and a 15sp placeholder inside it is the only view bound to the SDK. Clicks on
        // the first caller view are forwarded to the placeholder via performClick, so clickViews
        // must hold at least one view or get(0) throws.
        if (adContainer == null) {
            adContainer = new NativeAdContainer(context);
            viewGroup.addView(adContainer, -1, -1);
            View fakeClickArea = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(fakeClickArea);
            adContainer.addView(fakeClickArea, clickAreaSize, clickAreaSize);
            clickViews.get(0).setOnClickListener((v) -> {
                fakeClickArea.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // An existing container lets the caller's own views be bound directly.
            boundViews = clickViews;
        }
        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + clickViews.size());
        host.bindAdToView(context, adContainer, null, boundViews);

        // SDK callbacks drive the base class: a click calls postClicked and an exposure calls
        // postLoaded.
        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                postClicked();
            }

            @Override
            public void onADError(AdError adError) {
                // The report message is the error code and the error message joined by a decoded
                // separator string.
                String message = adError.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                EventReporter3.getInstance(AppInitializer.getApplication()).reportAdSlot(1, adSlotIdOf(NativeUnifiedAdItem.this), traceIdOf(NativeUnifiedAdItem.this), extraInfoOf(NativeUnifiedAdItem.this), message);
            }

            @Override
            public void onADExposed() {
                postLoaded();
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Video is bound only if getAdView ran earlier; a default VideoOption is built on first
        // use and stored in the field.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            host.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoaded(int i) {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoStop() {
                }
            });
        }
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call into the inherited clickUrls field, and later calls
        // return that same list. When the image list is null or empty, the single getImgUrl value
        // is used instead.
        if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<String> imgUrls = host.getImgList();
            if (imgUrls == null || imgUrls.isEmpty()) {
                clickUrls.add(host.getImgUrl());
            } else {
                clickUrls.addAll(imgUrls);
            }
        }
        return clickUrls;
    }

    @Override
    public String getButtonLabel() {
        // The label comes from the host's icon URL.
        return host.getIconUrl();
    }

    @Override
    public String getPackageName() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSourceTag() {
        return host.getTitle();
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        boolean exists = false;
        try {
            // getDeclaredMethod looks only at methods declared on BaseNativeAd itself, with
            // parameters (ViewGroup, List). If such a method is found, this method does nothing
            // further.
            BaseNativeAd.class.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            exists = true;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!exists) {
            AppLogger.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);

            // The fallback wraps the single click view in a one-item list, which meets the
            // non-empty requirement of registerClickViews.
            registerClickViews(viewGroup, clickViews);
        }
    }

    @Override
    public String getAdId() {
        // The app name from getAppMiitInfo is used when that info exists and the name is
        // non-empty; otherwise the ad title is used.
        if (host.getAppMiitInfo() != null && !TextUtils.isEmpty(host.getAppMiitInfo().getAppName())) {
            return host.getAppMiitInfo().getAppName();
        } else {
            return host.getTitle();
        }
    }
}
