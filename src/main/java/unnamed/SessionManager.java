/*
 * Keeps the signed-in session and a user config in memory, saves them as JSON in an MMKV store
 * keyed by device identity, and fetches them through AccountApi. Session requests are merged:
 * callers' callbacks wait in pendingCallbacks, the requesting flag lets only one postAppState call
 * run at a time, and its result or error is posted through MainThreadScheduler, where every queued
 * callback is answered and the queue cleared. Config fetches are not merged; each call sends its
 * own request. It also passes login launches to LoginManager and records device-id changes to
 * analytics and local prefs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SessionManager {
    /**
     * Built lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully built object. resetInstance clears it, so the next getInstance starts with empty
     * caches.
     */
    private static volatile SessionManager instance;
    private UserInfo2 cachedConfig;
    private UserInfo3 cachedSession;
    /**
     * Callbacks waiting for the current session request: added in dispatchCallback, then answered
     * and cleared by handleSessionResponse, failPending or failPendingDefault.
     */
    private List<LoginCallback2> pendingCallbacks = new ArrayList<>();
    /**
     * Set when a session request starts and cleared by whichever handler ends it; compareAndSet on
     * it keeps a second postAppState call from starting meanwhile.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private SessionManager() {}

    /**
     * Network callbacks may arrive on any thread, so the queue is drained only through
     * MainThreadScheduler.
     */
    private void postError(VolleyError e) {
        MainThreadScheduler.post(() -> {
            failPending(e);
        });
    }

    private void postResponse(JSONObject object) {
        MainThreadScheduler.post(() -> {
            handleSessionResponse(object);
        });
    }

    public static synchronized void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The key is a decoded prefix plus the hashCode of the device identity value; getConfig builds
     * the same key, so the two must change together.
     */
    private void saveConfig(UserInfo2 config) {
        cachedConfig = config;
        MMKV store = MmkvProvider.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(cachedConfig).toString();
        String uid = DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uid.hashCode(), json);
    }

    private void resetPushState() {
        AnalyticsReporter.reserved();
        ComponentManager.Companion.getInstance().getPushIntegration().reset();
    }

    /**
     * A missing or unparsable config field makes parseObject yield null, which reports failure and
     * caches nothing; otherwise the config is saved before onSuccess is posted.
     */
    private void handleConfigResponse(ConfigCallback callback, JSONObject data) {
        String configJson = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo2 config = JSON.parseObject(configJson, UserInfo2.class);
        if (config == null) {
            if (callback != null) {
                MainThreadScheduler.post(() -> {
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
        } else {
            saveConfig(config);
            if (callback != null) {
                MainThreadScheduler.post(() -> {
                    callback.onSuccess(config);
                });
            }
        }
    }

    /**
     * The key suffix is the MD5 of the response's password field when it is non-empty, else of the
     * device identity; getSession looks up only the device identity's keys.
     */
    private void saveSession(String password, UserInfo3 session) {
        cachedSession = session;
        AnalyticsReporter.trackSimpleEvent(session.uid);
        MMKV store = MmkvProvider.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(session).toString();
        String uid = TextUtils.isEmpty(password) ? DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug()) : password;
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(uid), json);
    }

    /**
     * The flag is cleared before callbacks run so a later requestSession can start a new request;
     * every waiting callback gets the Volley message.
     */
    private void failPending(VolleyError error) {
        requesting.set(false);
        for (LoginCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFailure(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Same as failPending but with a fixed decoded message, used when postAppState itself throws.
     */
    private void failPendingDefault() {
        requesting.set(false);
        for (LoginCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Example: callbacks A and B are queued; the response is parsed, saved and cached, the flag
     * cleared, A and B get the same session, and the queue empties, so later calls are answered
     * from cachedSession.
     */
    private void handleSessionResponse(JSONObject data) {
        String sessionJson = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo3 session = JSON.parseObject(sessionJson, UserInfo3.class);
        String password = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveSession(password, session);
        requesting.set(false);
        for (LoginCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(session);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * A cached session answers at once without touching the queue. Otherwise the callback is
     * queued first, so a caller arriving while a request runs (compareAndSet fails) is still
     * answered by that request.
     */
    private void dispatchCallback(LoginCallback2 callback) {
        UserInfo3 session = cachedSession;
        if (session != null) {
            if (callback != null) {
                callback.onSuccess(session);
            }
            return;
        }
        // 先把回调存起来，无论是否新请求都要加入队列
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (requesting.compareAndSet(false, true)) {
            try {
                // 响应和错误都会通过 post 切回主线程处理
                AccountApi.getInstance().postAppState(
                        resp -> postResponse(resp),
                        err -> postError(err)
                );
            } catch (Exception e) {
                // 出错也要回主线程拿结果
                MainThreadScheduler.post(() -> failPendingDefault());
            }
        }
    }

    /**
     * Errors are posted back; a synchronous exception is instead reported straight away on the
     * calling thread.
     */
    public void fetchConfig(ConfigCallback callback) {
        try {
            AccountApi.getInstance().fetchConfig(
                    resp -> handleConfigResponse(callback, resp),
                    err -> {
                        if (callback != null) {
                            MainThreadScheduler.post(() -> callback.onFailure(err.getMessage()));
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null id is ignored; an empty id skips the analytics event but is still stored. An
     * unchanged id is rewritten without an event, so one is sent only when the id differs from the
     * cached one.
     */
    public void reportLogin(String deviceId) {
        if (deviceId == null) {
            return;
        }
        String cachedDeviceId = ComponentManager.Companion.getInstance().getLocalCacheCenter().getDeviceId();
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(cachedDeviceId)) {
            try {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefs sp = SharedPrefs.openCache(AppUtils2.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        sp.commit2();
    }

    /**
     * Starts LoginManager.launchWeChatLogin and relays success, cancel and error unchanged to
     * callback, which is used without a null check.
     */
    public void authAlipay(Context context, final AuthCallback callback) {
        LoginManager.getInstance().launchWeChatLogin(context, new AuthCallback<AlipayAuthBean>() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                callback.onSuccess(alipayAuthBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * When nothing is stored, parsing yields null, the field stays null, and the next call reads
     * the store again.
     */
    public UserInfo2 getConfig() {
        if (cachedConfig == null) {
            String uid = DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug());
            MMKV store = MmkvProvider.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uid.hashCode(), null);
            cachedConfig = JSON.parseObject(json, UserInfo2.class);
        }
        return cachedConfig;
    }

    /**
     * If the stored value is empty, it reads once more after 2000 ms and hands the result,
     * possibly still null, to onSessionLoaded; there is no further retry.
     */
    public void loadCachedSession() {
        try {
            SharedPrefs sp = SharedPrefs.openConfig(AppUtils2.getApplication());
            String json = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(json)) {
                MainThreadScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPrefs sp2 = SharedPrefs.openConfig(AppUtils2.getApplication());
                        String json2 = sp2.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onSessionLoaded(json2);
                    }
                }, 2000L);
            } else {
                onSessionLoaded(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts LoginManager.launchQqLogin and relays each outcome unchanged to callback.
     */
    public void authThirdParty(Context context, final ResultCallback3 callback) {
        LoginManager.getInstance().launchQqLogin(context, new ResultCallback3() {
            @Override
            public void onResult(ResultData resultData) {
                callback.onResult(resultData);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * All session dispatching goes through MainThreadScheduler.execute, so queue and flag changes
     * are not made directly on the caller's thread.
     */
    public void requestSession(LoginCallback2 callback) {
        MainThreadScheduler.execute(() -> dispatchCallback(callback), false);
    }

    /**
     * Tries the MD5 key that saveSession uses when no password is given, then a key built from the
     * identity's hashCode; if both miss, null is returned and the next call looks again.
     */
    public UserInfo3 getSession() {
        if (cachedSession == null) {
            String uid = DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug());
            MMKV kv = MmkvProvider.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String json = kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(uid), null);
            cachedSession = JSON.parseObject(json, UserInfo3.class);
            if (cachedSession == null) {
                // 回退到按 hashCode 存储的旧键
                json = kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uid.hashCode(), null);
                cachedSession = JSON.parseObject(json, UserInfo3.class);
            }
        }
        return cachedSession;
    }

    public void onSessionLoaded(String str) {

    }
}
