/*
 * Loads one Kuaishou native ad for an ad slot and hands it to the base loader's fields.
 * onStartLoad passes requestNativeAd to runWhenSdkReady. The request sends the scene from
 * buildSceneBuilder to the SDK load manager, and the anonymous listener reports back through the
 * static accessors. Those accessors read and write the base class's listener, adWrapper and logTag
 * fields and this class's nativeAd. On success the first returned ad is stored, wrapped in a
 * KuaishouNativeAd together with the listener, and the listener's onAdLoaded is called. On an
 * error or an empty result, finishLoad runs and then notifyLoadFailed receives a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader extends BaseAdLoader2 {

    /**
     * Written only by setNativeAd on the success path, so it stays null until a load succeeds;
     * getAdInfo and getNativeAd callers depend on that having happened.
     */
    private KsNativeAd nativeAd;

    public NativeAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String key) {
        super(context, adSlotBase, positionConfigItem, adListener5, adSlotState, key);
    }

    private void requestNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an anonymous class, so it reaches the loader's private and inherited
        // fields through the static accessors below, passing NativeAdLoader.this explicitly each
        // time.
        KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(NativeAdLoader.getPositionKey(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // finishLoad runs before notifyLoadFailed, so the load is already marked done when
                // the failure is reported.
                NativeAdLoader.completeLoading(NativeAdLoader.this);
                // The failure message keeps the numeric SDK code in front of the SDK's own text,
                // joined by a decoded separator.
                NativeAdLoader.reportError(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716202012023L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the failure branch, and a list of two ads keeps only index 0.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    NativeAdLoader.setNativeAd(NativeAdLoader.this, list.get(0));
                    NativeAdLoader nativeAdLoader = NativeAdLoader.this;
                    // Extra data is read from the stored ad, so setNativeAd must run before this
                    // line.
                    nativeAdLoader.setExtraData(NativeAdLoader.getNativeAd(nativeAdLoader).getMediaExtraInfo());
                    NativeAdLoader nativeAdLoader2 = NativeAdLoader.this;
                    // The wrapper gets the same listener object that onAdLoaded is called on
                    // below, and it is stored in the base class's adWrapper field.
                    NativeAdLoader.setAdData(nativeAdLoader2, new KuaishouNativeAd(NativeAdLoader.getNativeAd(nativeAdLoader2), NativeAdLoader.getListenerRef(NativeAdLoader.this)));
                    // getLoadListener and getAdListener read the same listener field, so this
                    // check guards the call on the next line against a null listener.
                    if (NativeAdLoader.getLoadListener(NativeAdLoader.this) != null) {
                        NativeAdLoader.getAdListener(NativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // An empty result is handled like onError: finishLoad first, then
                    // notifyLoadFailed with a decoded message.
                    NativeAdLoader.markLoadFinished(NativeAdLoader.this);
                    NativeAdLoader.reportLoadFailure(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716202012023L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no load has succeeded yet.
     */
    public static KsNativeAd getNativeAd(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = nativeAdLoader.nativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Has the same effect as reportLoadFailure, since both forward the message to
     * notifyLoadFailed.
     */
    public static void reportError(NativeAdLoader nativeAdLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.notifyLoadFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getLoadListener, getAdListener and getListenerRef all return the same inherited listener
     * field and differ only in name.
     */
    public static AdListener5 getLoadListener(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = nativeAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the ad it stored, so the call can also be used as a value.
     */
    public static KsNativeAd setNativeAd(NativeAdLoader nativeAdLoader, KsNativeAd ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.nativeAd = ksNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Writes the inherited adWrapper field and returns the same object.
     */
    public static BaseNativeAd setAdData(NativeAdLoader nativeAdLoader, BaseNativeAd baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.adWrapper = baseNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAd;
    }

    public static void reportLoadFailure(NativeAdLoader nativeAdLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.notifyLoadFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getAdListener(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = nativeAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerRef(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = nativeAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Has the same effect as markLoadFinished, since both call finishLoad.
     */
    public static void completeLoading(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.finishLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLoadFinished(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.finishLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, which onError uses as the log tag.
     */
    public static String getPositionKey(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = nativeAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    // Reads the ad info held by the native ad through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // Precondition: a load must have succeeded, because a null nativeAd throws
        // NullPointerException on the next line. getDeclaredField searches only the ad's runtime
        // class, not its superclasses, so a missing field throws NoSuchFieldException. A field of
        // another type fails the AdInfo cast. Both errors propagate through throws Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets the following get read the field even when it is private.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.nativeAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is not sent here directly. It is wrapped in a lambda for runWhenSdkReady, so
        // requestNativeAd runs whenever that method invokes it.
        runWhenSdkReady(() -> requestNativeAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        // Both return paths give true, so this loader always reports bidding support.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    @Override
    public void onActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base behaviour beyond the call to super.
        super.onActivity(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
