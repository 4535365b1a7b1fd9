/*
 * Initializes the Pangle ad SDK and delivers the outcome to every caller that asked for it. loadAd
 * uses initStarted so that only one TTAdSdk.init/start runs at a time; callers arriving while it
 * runs are queued in listeners, or answered at once if the instance is already active. When the
 * SDK reports back, notifyCallbacks clears initStarted, calls the direct callback, then drains the
 * queue. onActivity may request missing runtime permissions once, reportEvent pushes a small JSON
 * config to the running SDK, and CustomAdController supplies device identifiers to the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// ============================================================
// 广告 SDK 管理（穿山甲 / Pangle）
// ============================================================
public class AdSdkManager extends AdSlotBase {

    /**
     * Callbacks queued by loadAd while an init is in flight and the instance is not yet active;
     * guarded by synchronizing on the set itself. Being a HashSet, the same callback object added
     * twice is notified once. notifyCallbacks empties it after each init result.
     */
    private final Set<LoadCallback> listeners = new HashSet<>();

    /**
     * True from the moment a loadAd call wins compareAndSet until notifyCallbacks resets it, so
     * concurrent loadAd calls never start a second init.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Collects the four permissions whose check does not return 0 (granted) and asks for all of
     * them in one requestPermissions call with request code 1025; the answer goes to the
     * activity's permission-result handler. Activity.checkSelfPermission needs API 23, which
     * onActivity checks before calling.
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity act) {
        long startTime = System.currentTimeMillis();
        final List<String> needToRequest = new ArrayList<>();

        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0)
            needToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0)
            needToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0)
            needToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0)
            needToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With nothing missing no request is made; with, say, two missing, a two-element array is
        // passed.
        if (needToRequest.size() > 0) {
            final String[] p = new String[needToRequest.size()];
            needToRequest.toArray(p);
            act.requestPermissions(p, 1025);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge through which the anonymous TTAdSdk callback in loadAd reaches the private
     * notifyCallbacks.
     */
    public static void dispatchInitResult(final AdSdkManager self, final boolean success, final String error, final LoadCallback tmp) {
        long startTime = System.currentTimeMillis();
        self.notifyCallbacks(success, error, tmp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON array holding one object with two fields, the second field's value chosen by
     * canShow. If put throws, the object is never added and the returned string is an empty array.
     */
    private String buildConfigJson(boolean canShow) {
        long startTime = System.currentTimeMillis();
        final JSONArray configList = new JSONArray();
        try {
            final JSONObject configObj = new JSONObject();
            configObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            configObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    canShow ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            configList.put(configObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = configList.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Because initStarted is cleared before any callback runs, a loadAd call made from inside a
     * callback starts a fresh init instead of being queued. The direct callback is called before
     * queued ones, and clearing the set makes each queued callback fire once per result.
     */
    private void notifyCallbacks(boolean success, String error, LoadCallback tmp) {
        long startTime = System.currentTimeMillis();
        initStarted.set(false);
        if (tmp != null) {
            tmp.onResult(success, error);
        }
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (final LoadCallback cb : listeners) {
                    cb.onResult(success, error);
                }
                listeners.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the JSON from buildConfigJson in a TTAdConfig via the builder's data field and hands
     * it to the already-initialized SDK, then logs the code id with the flag.
     */
    @Override
    public void reportEvent(boolean canShow) {
        long startTime = System.currentTimeMillis();
        final String configStr = buildConfigJson(canShow);
        final TTAdConfig config = new TTAdConfig.Builder().data(configStr).build();

        TTAdSdk.updateAdConfig(config);
        AppLogger.warn(null, resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The inherited enabled flag is cleared after the first call whatever the SDK version, so the
     * permission request happens at most once per time the flag is set.
     */
    @Override
    public void onActivity(final Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivity(activity);

        if (enabled) {
            if (Build.VERSION.SDK_INT >= 23)
                requestMissingPermissions(activity);
        }

        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes no direct callback, so the result only reaches callbacks already queued in listeners.
     */
    @Override
    public void doLoad(Context context, AppConfig4 cfg) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(context, cfg, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int modeType) {
        long startTime = System.currentTimeMillis();
        boolean result = (modeType == 2 || modeType == 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String resolveCodeId() {
        long startTime = System.currentTimeMillis();
        String codeId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    @Override
    public boolean isReady(int modeType) {
        long startTime = System.currentTimeMillis();
        boolean result = (modeType == 2 || modeType == 4 || modeType == 6 || modeType == 8 || modeType == 12);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化广告 SDK，结果通过回调通知；初始化进行中时回调会排队等待
     */
    @Override
    public void loadAd(Context context, AppConfig4 cfg, LoadCallback tmp) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true runs the init; all others take
        // the else branch.
        if (initStarted.compareAndSet(false, true)) {
            final String version = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // App id comes from getPrefixedKey, falling back to the first header value stored
            // under the decoded key when that is empty.
            String appId = cfg.getPrefixedKey();
            if (TextUtils.isEmpty(appId)) {
                final List<String> list = cfg.getHeaderValues(version);
                if (list != null && list.size() > 0)
                    appId = list.get(0);
            }

            // Without an app id the init fails at once; notifyCallbacks also resets initStarted,
            // so a later loadAd can try again.
            if (TextUtils.isEmpty(appId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012682L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Uses a texture view, title bar theme 1, allows notifications, takes debug mode from
            // the config, enables direct download on network types 4, 3, 5 and 2, and supports
            // multiple processes.
            final TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true)
                    .appName(cfg.getCookie2())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(cfg.isDebugEnabled())
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(true);
            // The controller answers the SDK's device-identifier queries, backed by the app's own
            // store and DeviceInfo.
            builder.customController(new CustomAdController(context));

            // init configures the SDK; start begins it and reports success or failure
            // asynchronously through the callback below.
            TTAdSdk.init(context, builder.build());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    long callbackStart = System.currentTimeMillis();
                    // activate runs before dispatch, so a loadAd arriving during that window is
                    // answered immediately instead of being queued.
                    activate();
                    AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatchInitResult(AdSdkManager.this, true, null, tmp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716202012681L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    long callbackStart = System.currentTimeMillis();
                    // The formatted text combines the SDK's error code and message using
                    // Locale.CHINA; the same string is logged and passed to every callback.
                    final String errorMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            code, msg);
                    AppLogger.error(null, errorMsg);
                    dispatchInitResult(AdSdkManager.this, false, errorMsg, tmp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716202012681L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Reached only while an init is in flight. A null callback is ignored; if an earlier
            // init already activated the instance the caller gets success at once, otherwise it
            // waits in listeners.
            if (tmp != null) {
                if (!isActive()) {
                    synchronized (listeners) {
                        listeners.add(tmp);
                    }
                    AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    tmp.onResult(true, null);
                    AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TTCustomController handed to the SDK in loadAd. It keeps the application context rather than
     * the context passed in, so an Activity given to the constructor is not retained.
     */
    public static final class CustomAdController extends TTCustomController {

        private Context appContext;

        private CustomAdController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            String oaid = AppInitializer.getKvStore().getOaid();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            String imei = DeviceInfo.getImei(appContext);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
