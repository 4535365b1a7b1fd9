/*
 * Loads a KsAdSDK splash-screen ad once the SDK is ready, keeps the returned ad in a field, and
 * later adds the ad's view to the container held by the slot state. Load results go to the
 * inherited loader methods: an error or a null ad calls onLoadFailed and then reportError, while a
 * non-null ad is stored, its media extra info is passed to setExtraData, and the listener's
 * onAdLoaded is called. Callbacks from the shown view forward show start, click, skip and show end
 * to the same listener. The static accessors read or write the adapter's fields, and the anonymous
 * SDK callbacks go through them. onActivity shows nothing until a successful load has set
 * splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashAdAdapter extends BaseAdLoader2 {
    /**
     * Holds the ad from the last non-null load result and stays null until then. onActivity checks
     * it for null, but showSplashAd and getAdInfo use it directly, so both need a successful load
     * first.
     */
    private KsSplashScreenAd splashAd;

    /**
     * All arguments go to the base loader. The fields logTag, listener and slotState used below
     * are inherited and are not declared in this class.
     */
    public SplashAdAdapter(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String adStrategy) {
        super(context, adSlot, positionConfigItem, adListener, adSlotState, adStrategy);
    }

    /**
     * 加载广告
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is deferred through runWhenSdkReady, so onStartLoad returns before any
        // result exists. The outcome arrives later through the SplashScreenAdListener built in
        // loadSplashAd.
        runWhenSdkReady(() -> loadSplashAd());
        // This timing covers only the synchronous part of the call, not the load itself. The
        // elapsed milliseconds are printed only when they exceed the constant, and most methods
        // below repeat this same check.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whether or not an ad has been loaded.
        return true;
    }

    /**
     * 获取视图并展示广告
     */
    @Override
    public void onActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The local copy is only used for the null check; showSplashAd reads the field again
        // itself.
        KsSplashScreenAd ad = splashAd;
        // All three values must be non-null for anything to happen. For example, onActivity called
        // before onSplashScreenAdLoad has delivered an ad does nothing and fires no listener
        // callback.
        if (ad != null && slotState != null && slotState.getContainer() != null) {
            showSplashAd(activity, slotState.getContainer());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取ad信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdTemplate
        Field declaredField = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed so that get succeeds even when the field is not public.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdTemplate and throws ClassCastException otherwise.
        AdTemplate template = (AdTemplate) declaredField.get(splashAd);
        // Only the first AdInfo is returned. A null template or an empty adInfoList gives null
        // rather than an exception.
        AdInfo adInfo = (template != null && template.adInfoList.size() > 0) ? template.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 展示广告
     */
    private void showSplashAd(Activity activity, ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        // getView registers this listener with the ad, and the SDK calls the methods below
        // afterwards while the view is in use.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // Each forwarding callback follows the same order: log under the inherited logTag,
                // then notify the listener only if it is non-null.
                AppLogger.info(getClickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call read the same listener field through two separate
                // accessors.
                if (getClickCheckListener(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getShowEndLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowEndCheckListener(SplashAdAdapter.this) != null) {
                    // Show end is reported as onAdClosed, the same call used for a skip, so the
                    // listener cannot tell the two apart.
                    getShowEndListener(SplashAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code and message are only logged; the listener gets no callback for a
                // show error.
                AppLogger.info(getShowErrorLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getShowStartLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowStartCheckListener(SplashAdAdapter.this) != null) {
                    getShowStartListener(SplashAdAdapter.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getSkipLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(SplashAdAdapter.this) != null) {
                    getSkipListener(SplashAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view is ignored: nothing is added and nothing is reported to the listener.
        if (view != null) {
            // The container is not cleared first, so a second onActivity call after the same load
            // adds a second view.
            viewGroup.addView(view);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors from here down each read one inherited field, write splashAd, or call
     * one inherited method on the given adapter. The anonymous callbacks use them instead of
     * touching the fields directly.
     */
    public static String getClickLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The ...CheckListener and ...Listener pairs return the same listener field; one is used for
     * the null test and the other for the call.
     */
    public static AdListener5 getClickCheckListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowEndLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getShowEndCheckListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getShowEndListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowErrorLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSkipLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getSkipCheckListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getSkipListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowStartLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getShowStartCheckListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getShowStartListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getErrorLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called on an SDK load error; it marks the load as failed before reportError is called.
     */
    public static void handleError(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the string built in onError, the code followed by the message, to the inherited
     * reportError.
     */
    public static void reportLoadError(SplashAdAdapter adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the ad and returns the same reference, so a successful load replaces any earlier ad.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdAdapter adapter, KsSplashScreenAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.splashAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getLoadLogTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same effect as reportLoadError; used when the SDK reports success but delivers no ad.
     */
    public static void reportNoAd(SplashAdAdapter adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as handleError; used for the null-ad case, so both failure paths call
     * onLoadFailed and then reportError in that order.
     */
    public static void handleNoAd(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadCheckListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read right after setSplashAd, so within onSplashScreenAdLoad it returns the ad just stored.
     */
    public static KsSplashScreenAd getSplashAd(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ad = adapter.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    private void loadSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is built from the inherited buildSceneBuilder. Exactly which callback fires,
        // and on which thread, is decided by the SDK.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getErrorLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The failure is marked first and reported second, which matches the order used in
                // the null-ad branch.
                handleError(SplashAdAdapter.this);
                // The report string is the numeric code joined to the message; for example, code
                // 40003 with message m gives "40003" followed by the decoded separator and m.
                reportLoadError(SplashAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log runs before the null test, so null results are logged as well.
                AppLogger.info(getLoadLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
                // A null ad counts as a failure, and splashAd keeps whatever value it had before.
                if (ad == null) {
                    handleNoAd(SplashAdAdapter.this);
                    reportNoAd(SplashAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012027L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both branches return, so the success path below never runs for a null
                        // ad.
                        return;
                    }
                    return;
                }
                // The ad is stored before extras are set and before onAdLoaded is called. A
                // listener that calls onActivity from onAdLoaded therefore finds splashAd already
                // set.
                setSplashAd(SplashAdAdapter.this, ad);
                // getMediaExtraInfo is read from the stored field, which is non-null here because
                // the null case has already returned.
                setExtraData(getSplashAd(SplashAdAdapter.this).getMediaExtraInfo());
                if (getLoadCheckListener(SplashAdAdapter.this) != null) {
                    // The listener learns about the load only after the ad and its extra data are
                    // in place.
                    getLoadListener(SplashAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This measures only the time taken to issue the request; the callbacks above are timed
        // separately.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
