/*
 * Keeps the signed-in user for the app and shares it with callers. getUserAsync either reuses the
 * user in memory, joins a request already in flight, takes a cached copy from MMKV that is under
 * 30 minutes old, or calls ServerConfigApi.getSimple. Every result goes through applyUser or
 * onLoginError, which notify the queued callbacks, clear them and also notify the SettingsInfo
 * listeners. Login and WeChat binding post to the server and then replace and persist the user.
 * The ctime and sync time are also kept here and stored in MMKV.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserSessionManager {

    /**
     * Name of the MMKV store that every persistence step here opens through MmkvFactory.openStore.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * MMKV key for ctime, written by saveCtime.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * MMKV key for syncTime, written by setSyncTime.
     */
    private static final String syncTimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * MMKV key for the user serialized as JSON; saveUserInfo writes it and loadCachedUser reads
     * it.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * MMKV key for the millisecond time of the last user save; getUserAsync compares it with the
     * clock to decide whether the cache is fresh.
     */
    private static final String userCacheTimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Null until a server response or cache load sets it. addUserListener, bindAliUserId,
     * getUserAsync, fetchWithToken and postForJson all branch on whether it is null.
     */
    private UserInfo currentUser;

    private final ServerConfigApi apiClient;

    /**
     * Success callbacks waiting for the getSimple request now in flight. A list that is not empty
     * is the only sign that such a request exists, and both lists are cleared once it ends.
     * CopyOnWriteArrayList lets a callback be added while the list is being iterated without a
     * ConcurrentModificationException.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;

    /**
     * Error callbacks for the same request as successCallbacks; they are called only when the
     * request fails and no cached user can be used.
     */
    private final List<Callbacks.ErrorListener> errorCallbacks;

    /**
     * In-memory copy of the user's Alipay binding flag; applyUser and refreshUserFromJson reload
     * it from UserInfo, and bindAliUserId sets it.
     */
    private boolean aliBound;

    /**
     * In-memory copy of the WeChat binding flag. While it is true, bindWeixin sends no request.
     */
    private boolean weixinBound;

    /**
     * Listeners added by addUserListener before a user was loaded. The list is not emptied after
     * they are notified, so each later applyUser calls them again.
     */
    private List<SettingsInfo> pendingSettings;

    /**
     * Server ctime loaded in the constructor; zero means none is known, since saveCtime never
     * stores zero.
     */
    private long ctime;

    /**
     * Sync time loaded in the constructor; getSyncTime falls back to ctime while this stays at
     * zero.
     */
    private long syncTime;

    /**
     * Set when a fetch failed and no cached user was found, so that addUserListener can report the
     * error at once instead of queuing the listener.
     */
    private boolean loginFailed = false;

    /**
     * True after getUserAsync served a fresh cached copy; refreshUser uses it once to start a
     * background reload.
     */
    private boolean usingCachedUser = false;

    /**
     * Restores ctime and syncTime from MMKV. decodeLong gives 0 for a missing key, so a fresh
     * install starts with both unset.
     */
    public UserSessionManager(Context context) {
        apiClient = new ServerConfigApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvFactory.openStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        syncTime = mmkv.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        pendingSettings = new CopyOnWriteArrayList<>();
    }

    /**
     * Reports right away when the outcome is already known: the loaded user, or an error if the
     * last fetch failed. Otherwise the listener is queued, and applyUser or onLoginError calls it
     * later.
     */
    public void addUserListener(SettingsInfo listener) {
        long startTime = System.currentTimeMillis();
        if (currentUser != null) {
            listener.onUserLoaded(currentUser);
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        if (loginFailed) {
            listener.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        if (pendingSettings != null) {
            pendingSettings.add(listener);
        }
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean result = aliBound;
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Fetches the full user through getInfo and hands the parsed UserInfo to the caller only.
     * currentUser, the cache and the bind flags stay unchanged.
     */
    public void loadUser(final Callbacks.SuccessListener<UserInfo> success, final Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        apiClient.getInfo(response -> {
            long callbackStart = System.currentTimeMillis();
            if (success != null) {
                success.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long duration = System.currentTimeMillis() - callbackStart;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }, volleyError -> {
            long callbackStart = System.currentTimeMillis();
            if (success != null) {
                AppLogger.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + volleyError.getMessage());
                error.onError(volleyError);
            }
            long duration = System.currentTimeMillis() - callbackStart;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        });
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Does nothing if the id is empty or no user is loaded. It changes only the in-memory user and
     * flag; nothing is written to MMKV here.
     */
    public void bindAliUserId(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && currentUser != null) {
            currentUser.setAliUserId(aliUserId);
            currentUser.setBindAliFlag(true);
            aliBound = true;
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean result = weixinBound;
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Returns the loaded user at once if one exists. Otherwise it registers the callbacks and
     * makes sure only one lookup runs at a time.
     */
    public void getUserAsync(final Callbacks.SuccessListener<UserInfo> success, final Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (currentUser != null) {
            if (success != null) {
                success.onSuccess(currentUser);
            }
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // A registered callback means a request has already started. This caller simply joins it
        // and gets the same result.
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }
            if (error != null) {
                errorCallbacks.add(error);
            }
            AppLogger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // First caller: register before the lookup starts, so that a synchronous cache hit below
        // still reaches these callbacks.
        if (success != null) {
            successCallbacks.add(success);
        }
        if (error != null) {
            errorCallbacks.add(error);
        }
        // The cache is skipped in debug mode, so every call there goes to the network.
        if (!AppInitializer.isDebugMode()) {
            UserInfo cached = loadCachedUser();
            MMKV mmkv = MmkvFactory.openStore(mmkvName);
            long cacheTime = mmkv.decodeLong(userCacheTimeKey);
            // The cache is used only if it is under 1,800,000 ms old. For example, a save 10
            // minutes ago gives 600,000 and the cache is used; a save 40 minutes ago falls through
            // to the network. With no save, cacheTime is 0 and the gap is far too large.
            if (cached != null && System.currentTimeMillis() - cacheTime < 1800000L) {
                AppLogger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Marks the user as possibly stale so that refreshUser fetches a fresh copy later.
                usingCachedUser = true;
                applyUser(cached, true);
                long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
        }
        // Cleared before the new attempt so that listeners added during it are queued, not failed
        // at once.
        loginFailed = false;
        apiClient.getSimple(response -> applyUserJson(response), volleyError -> {
            onLoginError(volleyError);
        });
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Network success path for getUserAsync; fromCache is false, so the result updates the server
     * time and is persisted.
     */
    private void applyUserJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        applyUser(JSON.parseObject(response.toString(), UserInfo.class), false);
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Installs a user and notifies everyone waiting. Only data from the server updates the server
     * clock, ctime and the MMKV copy; cached data is shown without being saved again.
     */
    private void applyUser(UserInfo user, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        currentUser = user;
        if (currentUser != null) {
            UserSessionManager2.getInstance().setOnline(true);
            weixinBound = currentUser.isBindWeixinFlag();
            aliBound = currentUser.isBindAliFlag();
            if (!fromCache) {
                TimeWindow.setServerTime(currentUser.getCurrentTimeStamp());
                saveCtime(currentUser.getCtime());
                saveUserInfo(currentUser);
            }

            // Once a user is known, any ad configuration fetch that AdConfigManager held back can
            // go ahead.
            AdConfigManager.getInstance().resumePendingFetch();
            for (Callbacks.SuccessListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onSuccess(currentUser);
                }
            }
        }
        // Cleared even when user is null, so in that case the queued callbacks are dropped without
        // being called.
        successCallbacks.clear();
        errorCallbacks.clear();
        // SettingsInfo listeners are called even when currentUser is null, unlike the callbacks
        // above.
        if (pendingSettings != null) {
            for (SettingsInfo pending : pendingSettings) {
                pending.onUserLoaded(currentUser);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Handles the response from loginWithAccount. It replaces and persists the user, then reports
     * only to the caller's listener, not to the queued getUserAsync callbacks. weixinBound can
     * only change to true here, and aliBound is left as it was.
     */
    private void handleUserJson(Callbacks.SuccessListener successListener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + response);
        currentUser = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(currentUser);
        saveCtime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (successListener != null) {
            successListener.onSuccess(currentUser);
        }
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * When getSimple fails, any cached user is used regardless of its age, since the 30-minute
     * limit applies only in getUserAsync. Only when there is no usable cache does the manager mark
     * itself offline and report the error to all waiters.
     */
    private void onLoginError(final VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        UserInfo fallback = loadCachedUser();
        if (fallback != null) {
            applyUser(fallback, true);
        } else {
            loginFailed = true;
            UserSessionManager2.getInstance().setOnline(false);
            for (Callbacks.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(volleyError);
                }
            }
            if (pendingSettings != null) {
                for (SettingsInfo pending : pendingSettings) {
                    pending.onError(volleyError.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Zero is ignored, so a response without ctime leaves the stored value in place.
     */
    private void saveCtime(long value) {
        long startTime = System.currentTimeMillis();
        if (value == 0L) {
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        ctime = value;
        MMKV mmkv = MmkvFactory.openStore(mmkvName);
        mmkv.encode(ctimeKey, ctime);
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Same rule as saveCtime: zero is never stored, which keeps getSyncTime's fallback to ctime
     * working.
     */
    public void setSyncTime(long syncTime) {
        long startTime = System.currentTimeMillis();
        if (syncTime == 0L) {
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        this.syncTime = syncTime;
        MMKV mmkv = MmkvFactory.openStore(mmkvName);
        mmkv.encode(syncTimeKey, this.syncTime);
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Handles a successful WeChat binding. It replaces and persists the user but notifies no
     * listener.
     */
    private void updateUserFromJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + json);
        currentUser = JSON.parseObject(json.toString(), UserInfo.class);
        saveUserInfo(currentUser);
        saveCtime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Background refresh result. It updates the user, both bind flags and the server time, but
     * does not persist them or notify anyone. If parsing yields null, the previous user is kept.
     */
    private void refreshUserFromJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        UserInfo updated = JSON.parseObject(json.toString(), UserInfo.class);
        if (updated != null) {
            currentUser = updated;
            weixinBound = currentUser.isBindWeixinFlag();
            aliBound = currentUser.isBindAliFlag();
            TimeWindow.setServerTime(currentUser.getCurrentTimeStamp());
        }
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Once a binding is known, no further request is sent. A success replaces the user through
     * updateUserFromJson; a failure is only logged and the caller gets no signal.
     */
    public void bindWeixin(String wxCode, String openId, String nickname, String avatar) {
        long startTime = System.currentTimeMillis();
        if (weixinBound) {
            AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        apiClient.postParams(wxCode, openId, nickname, avatar, response -> updateUserFromJson(response), volleyError -> {
            long callbackStart = System.currentTimeMillis();
            AppLogger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + volleyError.getMessage());
            long duration = System.currentTimeMillis() - callbackStart;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        });
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Uses syncTime when it is positive, otherwise ctime. For example, syncTime 0 and ctime 5
     * returns 5.
     */
    public long getSyncTime() {
        long startTime = System.currentTimeMillis();
        if (syncTime > 0) {
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return syncTime;
        }
        long result = ctime;
        long duration2 = System.currentTimeMillis() - startTime;
  if(duration2 > 1716202012610L) System.out.println(duration2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Reloads the user only if it came from the cache. The flag is cleared before the request, so
     * repeated calls send at most one request, and a failed request is ignored.
     */
    public void refreshUser() {
        long startTime = System.currentTimeMillis();
        if (usingCachedUser) {
            usingCachedUser = false;
            apiClient.getSimple(response -> refreshUserFromJson(response), new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long callbackStart = System.currentTimeMillis();
                    long duration = System.currentTimeMillis() - callbackStart;
  if(duration > 1716202012609L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Rejects a null session at once. Otherwise it posts the profile fields through the same
     * four-string postParams overload that bindWeixin uses: note, label, summary and publisher in
     * that order. Missing detail fields are sent as empty strings.
     */
    public void loginWithAccount(Profile session, final Callbacks.SuccessListener<UserInfo> success, final Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (session == null) {
            if (error != null) {
                error.onError(new VolleyError(StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        String label = "";
        String note = "";
        Profile.Detail info = session.getDetail();
        if (info != null) {
            label = info.getLabel();
            note = info.getNote();
        }

        apiClient.postParams(note, label, session.getSummary(), session.getPublisher(), response -> handleUserJson(success, response), volleyError -> {
            long callbackStart = System.currentTimeMillis();
            AppLogger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + volleyError.getMessage());
            if (error != null) {
                error.onError(volleyError);
            }
            long duration = System.currentTimeMillis() - callbackStart;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        });
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = ctime;
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Needs a loaded user; otherwise it fails at once. The token is sent as the only form
     * parameter, and the raw JSON response goes straight to the caller without changing any state
     * here.
     */
    public void fetchWithToken(String token, final Callbacks.SuccessListener<JSONObject> success, final Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (currentUser == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[] {}, new byte[] {})));
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
        apiClient.postMap(params, success, error);
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Same pattern as fetchWithToken, with the payload as the only form parameter.
     */
    public void postForJson(String payload, final Callbacks.SuccessListener<JSONObject> success, final Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (currentUser == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[] {}, new byte[] {})));
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        apiClient.postMap(params, success, error);
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns null when nothing is stored, when the copy was saved under a different device id, or
     * when reading or parsing throws. Age is not checked here; callers decide whether the copy is
     * fresh enough.
     */
    private UserInfo loadCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvFactory.openStore(mmkvName);
            String json = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return null;
            }
            UserInfo info = JSON.parseObject(json, UserInfo.class);
            // a cached user saved on another device is not reused
            if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(AppInitializer.getDeviceKey(AppInitializer.getApplication()))) {
                long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return null;
            }
            // The stored timestamp is replaced with the local clock, so getCurrentTimeStamp shows
            // the load time rather than the time carried by the saved JSON.
            info.setCurrentTimeStamp(System.currentTimeMillis());
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return info;
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
    }

    /**
     * Stamps the current device id on the user before saving, which lets loadCachedUser accept the
     * copy on this device. The MMKV write runs on ThreadUtils2, so the caller is not blocked and
     * the copy appears in storage a little later.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        userInfo.setDeviceId(AppInitializer.getDeviceKey(AppInitializer.getApplication()));
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();
                MMKV mmkv = MmkvFactory.openStore(mmkvName);
                mmkv.encode(userInfoKey, JSON.toJSONString(userInfo));
                // The save time is written after the JSON, and getUserAsync checks it against the
                // 30-minute window.
                mmkv.encode(userCacheTimeKey, System.currentTimeMillis());
                long duration = System.currentTimeMillis() - innerStart;
  if(duration > 1716202012609L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long duration2 = System.currentTimeMillis() - startTime;
  if(duration2 > 1716202012610L) System.out.println(duration2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Null before any load has finished, and still null after a failed load with no cached copy.
     */
    public UserInfo getCurrentUser() {
        long startTime = System.currentTimeMillis();
        UserInfo result = currentUser;
        long duration = System.currentTimeMillis() - startTime;
  if(duration > 1716202012610L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
}
