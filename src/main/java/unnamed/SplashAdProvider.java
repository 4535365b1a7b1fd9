/*
 * Wraps a splash ad SDK object as one bidding ad source. onStartLoad builds a SplashAD with an
 * anonymous SplashADListener and only fetches the ad; showAd later renders it into the slot's
 * container once that container is attached and the activity is alive. The SDK callbacks reach
 * this object's fields through the static accessors, and turn load, present, click, tick, dismiss
 * and onNoAD events into AdListener5 calls, price updates and failure reports. The splashAd,
 * adLoaded and tickHandled fields are shared between those callbacks and the instance methods, so
 * onStartLoad must run before showAd, getAdInfo or the bid notices can act.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Subclass of the reward video bid base that uses its inherited listener, logTag, posId, adUnitId,
 * appContext, floorPrice and slotState fields and supplies the splash-specific load, show and bid
 * hooks.
 */
public class SplashAdProvider extends RewardVideoBidAd {

    /**
     * Created in onStartLoad and null before then. showAd, extractExtraJson and onADLoaded read it
     * without a null check, while dispatchRequest and onBidReady skip their work when it is null.
     */
    private SplashAD splashAd;
    /**
     * Within this class it is only ever set to true, by onADTick, so onAdTick reaches the listener
     * at most once per provider.
     */
    private boolean tickHandled;
    /**
     * Becomes true in onADLoaded and decides which branch onNoAD takes; it is separate from the
     * inherited loadSuccess flag that onNoAD clears.
     */
    private boolean adLoaded;

    // 作用：调用父类构造函数
    // 假设性说明：构造函数，继承父类
    public SplashAdProvider(Context context,
                     AdSlotBase adSlotBase,
                     PositionConfigBean.PositionConfigItem strategyConfig,
                     AdListener5 adListener,
                     AdSlotState slotState,
                     String s) {
        // Passes all six arguments straight to the base class; no splash ad exists until
        // onStartLoad runs.
        super(context, adSlotBase, strategyConfig, adListener, slotState, s);
    }

    // 作用：返回当前 tickHandled 标志
    // 假设性说明：判断是否已处理过倒计时
    public static boolean isTickHandled(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // onADTick reads this as the last of its three conditions, so a tick reaches the listener
        // only while this returns false.
        boolean tickHandled = provider.tickHandled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tickHandled;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // onADPresent uses this for its null check, then fetches the listener again through
        // getAdListenerForPresent.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForClick(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Supplies the listener that onADClicked invokes after its null check through getListener.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 adLoaded 标志
    // 假设性说明：判断广告是否已成功加载
    public static boolean isAdLoaded(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // onNoAD reads this just after clearing loadSuccess; because that call writes a different
        // field, the result here still reflects whether onADLoaded ran earlier.
        boolean adLoaded = provider.adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    // 作用：返回 logTag 字段
    // 假设性说明：访问器方法
    public static String getExposureTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Tag used when onADExposure logs; the exposure callback only logs and forwards nothing to
        // the listener.
        String s = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 作用：返回 logTag 字段
    // 假设性说明：访问器方法
    public static String getPresentTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Log tag for onADPresent.
        String s = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForPresent(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Listener on which onADPresent calls onAdPresent.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 logTag 字段
    // 假设性说明：访问器方法
    public static String getClickTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Log tag for onADClicked.
        String s = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForDismiss(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // onADDismissed checks this for null, then calls onAdClosed on the value from
        // getAdListenerForClose.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForTick(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // First listener null check in onADTick, evaluated only once the tick value is at most
        // 900.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：设置父类的 loadSuccess 标志
    // 假设性说明：设置成员变量值
    public static boolean setAdLoaded(SplashAdProvider provider, boolean loadSuccess) {
        long startTime = System.currentTimeMillis();
        // Called from onNoAD with false. It returns the argument rather than the field, and unlike
        // setAdLoadedFlag it leaves adLoaded unchanged.
        provider.loadSuccess = loadSuccess;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loadSuccess;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getListener(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Null check in onADClicked before getAdListenerForClick supplies the listener.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 显示广告
     */
    // 作用：根据条件通知广告商显示广告或触发失败回调
    // 假设性说明：广告展示逻辑方法
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The checks are chained with && so slotState, its container and the activity are
        // dereferenced only after their null tests pass. For example, a present slotState with a
        // null container gives canShow false without calling isAttachedToWindow.
        boolean hasContainer = slotState != null
                && slotState.getContainer() != null;
        boolean activityAlive = activity != null
                && !activity.isFinishing();
        // All three conditions must hold, so a detached container or a finishing activity is
        // treated the same as a missing one.
        boolean canShow = hasContainer
                && slotState.getContainer().isAttachedToWindow()
                && activityAlive;
        AppLogger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            // Renders the ad fetched earlier by fetchAdOnly into the container; splashAd must
            // already exist, so onStartLoad has to run first.
            splashAd.showAd(slotState.getContainer());
        } else {
            AppLogger.error(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            // The failure path reports through both notifyFailure, with the fixed code -500, and
            // then onLoadFailed with a message, in that order.
            notifyFailure(-500, StringCipher.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 作用：设置 adLoaded 标志
    // 假设性说明：设置成员变量值
    public static boolean setAdLoadedFlag(SplashAdProvider provider, boolean adLoaded) {
        long startTime = System.currentTimeMillis();
        // Only onADLoaded calls this, with true; the return value is the argument just stored.
        provider.adLoaded = adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    // 作用：设置 tickHandled 标志
    // 假设性说明：标记倒计时处理状态
    public static boolean setTickHandled(SplashAdProvider provider, boolean tickHandled) {
        long startTime = System.currentTimeMillis();
        // onADTick calls this with true right after forwarding onAdTick, which closes the tick
        // condition for all later ticks.
        provider.tickHandled = tickHandled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tickHandled;
    }

    // 作用：触发失败回调
    // 假设性说明：失败处理方法
    public static void failWith(SplashAdProvider provider, String s) {
        long startTime = System.currentTimeMillis();
        // Used by onNoAD when adLoaded is true; it passes the code and message, joined into one
        // string, to the base onLoadFailed.
        provider.onLoadFailed(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 作用：返回 splashAd 字段
    // 假设性说明：访问器方法
    public static SplashAD getSplashAd(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // onADLoaded reads the price, price level and extra info through this; it returns null
        // before onStartLoad.
        SplashAD ad = provider.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    // 作用：返回 logTag 字段
    // 假设性说明：访问器方法
    public static String getLoadTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Log tag for onADDismissed.
        String s = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForClose(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Listener whose onAdClosed runs when the ad is dismissed.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForTickCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Listener whose onAdTick runs once the tick condition in onADTick holds.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForLoaded(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Null check in onADLoaded before the onAdLoaded call.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：返回 adListener 字段
    // 假设性说明：访问器方法
    public static AdListener5 getAdListenerForLoadedCallback(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Listener on which onADLoaded calls onAdLoaded after the price and extra info are stored.
        AdListener5 adListener = provider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // 作用：记录错误信息
    // 假设性说明：错误上报方法
    public static void reportError(SplashAdProvider provider, String s) {
        long startTime = System.currentTimeMillis();
        // Used by onNoAD when adLoaded is false; it passes the joined code and message to the base
        // recordError.
        provider.recordError(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 作用：返回 logTag 字段
    // 假设性说明：访问器方法
    public static String getTickTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Log tag for the tick that triggers onAdTick.
        String s = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 作用：返回 logTag 字段
    // 假设性说明：访问器方法
    public static String getErrorTag(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Log tag for the error line in onNoAD.
        String s = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 作用：释放广告
    // 假设性说明：访问器方法
    public static void callDispose(SplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        // Runs the base destroy as the last step of the onNoAD branch taken when adLoaded is
        // false.
        provider.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射逐层读取 SplashAD 内部字段，得到其中的 JSONObject
    public JSONObject extractExtraJson() throws Throwable {
        // Each step needs the previous value to be non-null, because getClass is called on it. A
        // missing field or a null link throws out of the method, which is declared to throw
        // Throwable.
        long startTime = System.currentTimeMillis();
        SplashAD ad = splashAd;
        // The first field is looked up on the class two levels above splashAd's runtime class, and
        // the last one on the superclass of the fifth value's class; the four middle lookups use
        // each value's own runtime class.
        Object first = ReflectUtils2.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtils2.getFieldValue(first, first.getClass(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtils2.getFieldValue(second, second.getClass(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectUtils2.getFieldValue(third, third.getClass(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        Object fifth = ReflectUtils2.getFieldValue(fourth, fourth.getClass(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds anything other than a
        // JSONObject; a null value passes the cast and is returned as null.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fifth, fifth.getClass().getSuperclass(),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the reflected JSONObject as the ad info, so any exception from extractExtraJson
        // reaches the caller unchanged.
        JSONObject object = extractExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void dispatchRequest(String adId, int adType) {
        long startTime = System.currentTimeMillis();
        // A loss notice needs a created ad, so before onStartLoad this method does nothing.
        if (splashAd != null) {
            AppLogger.debugLong(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + posId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adType);
            // adType is passed as the first argument and adId as the third, with a fixed 1 between
            // them.
            splashAd.sendLossNotification(adType, 1, adId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally; onActivity uses the activity it receives to show the ad.
        return true;
    }

    @Override
    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display is delegated wholly to showAd, which also handles a null or finishing activity.
        showAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        // splashAd is read once into a local so that the null check and the notification use the
        // same reference.
        LiteAbstractAD liteAbstractAD = splashAd;
        if (liteAbstractAD != null) {
            // The win notice carries the inherited floorPrice.
            liteAbstractAD.sendWinNotification(floorPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally.
        return true;
    }


    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // The callbacks act on this provider through SplashAdProvider.this and the static
        // accessors, sharing adLoaded, tickHandled and splashAd with the instance methods.
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                SplashAdProvider provider = SplashAdProvider.this;
                // The steps run in a fixed order: price first, then adLoaded, then extra info,
                // then the listener. As a result, onAdLoaded runs only after all three values are
                // stored.
                provider.updatePrice(SplashAdProvider.getSplashAd(provider).getECPM(),
                        SplashAdProvider.getSplashAd(SplashAdProvider.this).getECPMLevel());
                // Setting this to true makes a later onNoAD take the notifyFailure path instead of
                // the destroy path.
                SplashAdProvider.setAdLoadedFlag(SplashAdProvider.this, true);
                SplashAdProvider provider2 = SplashAdProvider.this;
                // Hands the SDK's extra info to the base handleResultMap.
                provider2.handleResultMap(SplashAdProvider.getSplashAd(provider2).getExtraInfo());
                if (SplashAdProvider.getAdListenerForLoaded(SplashAdProvider.this) != null) {
                    SplashAdProvider.getAdListenerForLoadedCallback(SplashAdProvider.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getPresentTag(SplashAdProvider.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // The listener is optional; the present callback is skipped when it is null.
                if (SplashAdProvider.getAdListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getAdListenerForPresent(SplashAdProvider.this).onAdPresent();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getClickTag(SplashAdProvider.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getAdListenerForClick(SplashAdProvider.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADTick(long tick) {
                long startTime = System.currentTimeMillis();
                // For example, ticks of 3000, 1900, 900 and 0 fire onAdTick once, at 900; 0 also
                // meets the bound, but tickHandled is already true. With a null listener nothing
                // fires and the flag stays false.
                if (tick <= 900L && SplashAdProvider.getAdListenerForTick(SplashAdProvider.this) != null
                        && !SplashAdProvider.isTickHandled(SplashAdProvider.this)) {
                    AppLogger.info(SplashAdProvider.getTickTag(SplashAdProvider.this),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + tick);
                    // The callback runs before the flag is set, so an exception from onAdTick
                    // leaves tickHandled false.
                    SplashAdProvider.getAdListenerForTickCallback(SplashAdProvider.this).onAdTick();
                    SplashAdProvider.setTickHandled(SplashAdProvider.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getLoadTag(SplashAdProvider.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // Dismissal maps to onAdClosed on the listener.
                if (SplashAdProvider.getAdListenerForDismiss(SplashAdProvider.this) != null) {
                    SplashAdProvider.getAdListenerForClose(SplashAdProvider.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // A null AdError falls back to code 500 and an empty message, so the log line and
                // the reports below still have values.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }

                AppLogger.error(SplashAdProvider.getErrorTag(SplashAdProvider.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + errorMsg);
                // Clears the inherited loadSuccess; the branch below is chosen by adLoaded, not by
                // this flag.
                SplashAdProvider.setAdLoaded(SplashAdProvider.this, false);
                // For example, if onADLoaded already set adLoaded to true, the error goes to
                // notifyFailure and then failWith. If the ad never loaded, adLoaded is false and
                // the else branch runs.
                if (SplashAdProvider.isAdLoaded(SplashAdProvider.this)) {
                    SplashAdProvider.this.notifyFailure(errorCode, errorMsg);
                    SplashAdProvider.failWith(SplashAdProvider.this,
                            errorCode
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + errorMsg);
                } else {
                    // Sends a request with an empty id, 0 and 3, then records the error and
                    // destroys the provider, in that order.
                    SplashAdProvider.this.sendRequest("", 0, 3);
                    SplashAdProvider.reportError(SplashAdProvider.this,
                            errorCode
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + errorMsg);
                    SplashAdProvider.callDispose(SplashAdProvider.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged; no listener call is made.
                AppLogger.info(SplashAdProvider.getExposureTag(SplashAdProvider.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012228L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }


        };

        // Without an ad unit id the four-argument constructor is used; both constructors pass
        // posId, the listener above and a fixed 5000.
        if (TextUtils.isEmpty(adUnitId)) {
            splashAd = new SplashAD(appContext, posId, listener, 5000);
        } else {
            splashAd = new SplashAD(appContext, posId, listener, 5000, adUnitId);
        }
        // Fetches without showing; display waits for showAd, and the results arrive through the
        // listener above.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012228L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
