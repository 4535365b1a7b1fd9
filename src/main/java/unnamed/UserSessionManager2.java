package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSessionManager2 {

    private static volatile UserSessionManager2 instance;
    public boolean loggedIn;
    private boolean refreshScheduled;
    private long lastRefreshTime;
    private ReportRequest apiClient;
    private String userId;
    private int refreshMinute;
    public Boolean vip;
    private boolean ready;
    public int userLevel;
    private boolean canUse;
    private DetailInfo userProfile;
    private boolean fetching;
    private boolean disabled;
    private boolean requesting;
    private boolean pendingRequest;
    private boolean syncing;
    private TaskCallback pendingCallback;
    private int attemptCount = 0;
    private int errorCount = 0;
    private int pollCount = 0;
    private boolean prefsLoaded = false;
    private boolean checkedServer = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean online = false;
    private boolean hasPermission = false;
    private boolean startupDone = false;
    private SharedPrefsHelper prefs;
    private List<TaskItem> pendingListeners;

    private UserSessionManager2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
                AppInitializer.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            hasPermission = true;
        }
        prefs = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingListeners = new CopyOnWriteArrayList<>();
        loadPrefs();
    }

    private boolean isSameDay(long timeA, long timeB) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(timeA).equals(sdf.format(timeB));
    }

    private void resetRefreshFlag() {
        refreshScheduled = false;
        refreshUserInfo();
    }

    public boolean isEnabled() {
        return prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void markRefreshed() {
        ready = true;
        lastRefreshTime = System.currentTimeMillis();
    }

    public static UserSessionManager2 getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager2.class) {
                if (instance == null) {
                    instance = new UserSessionManager2();
                }
            }
        }
        return instance;
    }

    public void loadPrefs() {
        if (!prefsLoaded) {
            String savedUserId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean savedCanUse = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            userId = savedUserId;
            canUse = savedCanUse;
            userLevel = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loggedIn = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                vip = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(userId) && AppInitializer.getConfig() != null) {
            AppInitializer.setUserKeyValue(userId);
        }
    }

    public String getUserId() {
        return userId;
    }

    public boolean getCanUse() {
        if (vip != null) return vip;
        return canUse;
    }

    public void refreshUserInfo() {
        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (syncing) {
            return;
        }
        if (ready) {
            if (isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
                return;
            }
            ready = false;
        }
        if (online && hasPermission && startupDone) {
            syncing = true;
            NewsAdApi reporter = new NewsAdApi(AppInitializer.getApplication().getApplicationContext());
            reporter.postDeviceInfo(new Callbacks.SuccessListener<JSONObject>() {
                private void onContentLoaded(String loadedStatus) {
                    if (!TextUtils.isEmpty(loadedStatus)) {
                        userProfile.canUse = true;
                    }
                    if (AppInitializer.getConfig().getLoader() != null) {
                        AppInitializer.getConfig().getLoader().load(userProfile, new Loader.Callback2() {
                            @Override
                            public void onResult(boolean status) {
                                userProfile.verified = status;
                                ThreadUtils2.postToMainThread(() -> applyUserProfile(userProfile, status));
                            }
                        });
                    } else {
                        applyUserProfile(userProfile, null);
                    }
                    AdLogHelper.logDetails(userProfile, loadedStatus);
                }

                public void onSuccess(JSONObject response) {
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                    userProfile = ConfigParser2.parseDetailInfo(response);
                    userProfile.statusCode = 200;
                    reportUserState(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userId, userProfile.canUse, userProfile.userLevel, userProfile.loggedIn);
                    ContentManager.getInstance().requestConfig(AppInitializer.getApplication().getApplicationContext(), loadedStatus -> onContentLoaded(loadedStatus));
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError e) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    syncing = false;
                    if (pollCount == 0) {
                        pollCount = pollCount + 1;
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        refreshUserInfo();
                    } else if (pendingCallback != null) {
                        DetailInfo profile = new DetailInfo();
                        profile.statusCode = 500;
                        pendingCallback.onResult(profile);
                        pendingCallback = null;
                    }
                }
            });
        }
    }

    private void loadUserAndSync() {
        if (fetching) return;
        fetching = true;
        NewsAdApi api = new NewsAdApi(AppInitializer.getApplication().getApplicationContext());
        api.postDeviceInfo(new Callbacks.SuccessListener<JSONObject>() {
            public void onSuccess(final JSONObject response) {
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                final DetailInfo config = ConfigParser2.parseDetailInfo(response);
                config.statusCode = 200;
                String bId = config.userId;
                boolean slotCheck = config.canUse;
                reportUserState(StringDecoder.decode(new byte[]{}, new byte[]{}), bId, slotCheck, config.userLevel, config.loggedIn);
                if (TimedChecks.EnvironmentCheck.isFirstCheckPassed()) {
                    handleResult(config);
                } else {
                    ContentManager.getInstance().requestConfig(AppInitializer.getApplication().getApplicationContext(), loadedStatus -> {
                        if (!TextUtils.isEmpty(loadedStatus)) {
                            config.canUse = true;
                        }
                        handleResult(config);
                    });
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                if (attemptCount == 0) {
                    attemptCount = attemptCount + 1;
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fetching = false;
                    loadUserAndSync();
                } else {
                    DetailInfo config = new DetailInfo();
                    config.statusCode = 500;
                    finishRequest(config);
                    fetching = false;
                }
            }
        });
    }

    private void finishRequest(DetailInfo config) {
        pendingRequest = false;
        if (PrivacyPolicyManager.getInstance().isConsentRequired()) {
            if (config.statusCode == 200) {
                if (!config.isEnabled()) {
                    PrivacyPolicyManager.getInstance().setEnabled(false, true);
                }
            }
        }
        List<TaskItem> listeners = pendingListeners;
        if (listeners != null) {
            for (TaskItem listener : listeners) {
                listener.onResult(config);
            }
            pendingListeners.clear();
        }
    }

    public void requestUserInfo(final TaskItem callback, boolean forceRefresh) {
        if (!forceRefresh && !TextUtils.isEmpty(userId)) {
            DetailInfo cached = new DetailInfo();
            cached.statusCode = 200;
            cached.userId = userId;
            cached.canUse = canUse;
            cached.userLevel = userLevel;
            cached.loggedIn = loggedIn;
            callback.onResult(cached);
            return;
        }
        if (DeviceInfo.isNetworkConnected(AppInitializer.getApplication().getApplicationContext())) {
            if (PrivacyPolicyManager.getInstance().isAgreed()) {
                addListener(callback);
                boolean needVerify = AppInitializer.getConfig().skipUserRequest();
                if (!needVerify) {
                    if (startupDone || TimedChecks.EnvironmentCheck.isTimedOut()) {
                        loadUserAndSync();
                    } else {
                        pendingRequest = true;
                    }
                }
            } else {
                if (disabled) {
                    DetailInfo failed = new DetailInfo();
                    failed.statusCode = -2;
                    callback.onResult(failed);
                    return;
                }
                addListener(callback);
                boolean isOnline = online;
                if (isOnline && startupDone) {
                    fetchUserInfo();
                } else {
                    pendingRequest = true;
                    if (!isOnline) {
                        UserService userService = ModuleRegistry.get(UserService.class);
                        userService.login(new Callbacks.SuccessListener<UserInfo>() {
                            public void onSuccess(UserInfo response) {
                            }
                        }, new Callbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                            }
                        });
                    }
                }
            }
        } else {
            DetailInfo failed = new DetailInfo();
            failed.statusCode = -1;
            callback.onResult(failed);
        }
    }

    private void addListener(TaskItem listener) {
        if (listener == null) return;
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
    }

    private void fetchUserInfo() {
        if (requesting) return;
        requesting = true;
        NewsAdApi reporter = new NewsAdApi(AppInitializer.getApplication().getApplicationContext());
        reporter.postDeviceInfo(new JsonResponseHandler(), new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                if (errorCount == 0) {
                    errorCount = errorCount + 1;
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    requesting = false;
                    fetchUserInfo();
                    return;
                }
                DetailInfo config = new DetailInfo();
                config.statusCode = 500;
                finishRequest(config);
                requesting = false;
            }
        });
    }

    private class JsonResponseHandler implements Callbacks.SuccessListener {

        JsonResponseHandler() {
        }

        @Override
        public void onSuccess(Object response) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            DetailInfo info = ConfigParser2.parseDetailInfo((JSONObject) response);
            info.statusCode = 200;
            handleProfile(info, null);
        }
    }

    void handleProfile(DetailInfo response, Boolean levelCheck) {
        ConfigStore.getInstance().update(response);
        saveDefaultFlag();
        String id = response.userId;
        boolean useStatus = response.canUse;
        saveUserState(id, useStatus, response.userLevel, response.loggedIn, !useStatus, levelCheck);
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null && response.adStrategy != null) {
            userService.setSessionExpiry(response.adStrategy.interval);
        }
        finishRequest(response);
        requesting = false;
    }

    private void handleResult(DetailInfo config) {
        if (AppInitializer.getConfig().getLoader() != null) {
            AppInitializer.getConfig().getLoader().load(config, new Loader.Callback2() {
                @Override
                public void onResult(boolean status) {
                    handleLoginResult(config, status);
                }
            });
        } else {
            handleLoginResult(config, null);
        }
    }

    void handleLoginResult(DetailInfo config, Boolean levelCheck) {
        String id = config.userId;
        boolean useStatus = config.canUse;
        saveUserState(id, useStatus, config.userLevel, config.loggedIn, !useStatus, levelCheck);
        BlackBoxManager.saveTime(config.cacheExpireTime);
        finishRequest(config);
        fetching = false;
    }

    private void applyUserProfile(DetailInfo profile, Boolean levelCheck) {
        getInstance().markRefreshed();
        ConfigStore.getInstance().update(profile);
        saveUserState(profile.userId, profile.canUse, profile.userLevel, profile.loggedIn, true, levelCheck);
        saveDefaultFlag();
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null && profile.adStrategy != null) {
            userService.setSessionExpiry(profile.adStrategy.interval);
        }
        if (pendingCallback != null) {
            pendingCallback.onResult(profile);
            pendingCallback = null;
        }
        syncing = false;
        syncIfNotVip();
        saveUserProfile(profile);
    }

    private void saveDefaultFlag() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    void reportUserState(String source, String id, boolean useStatus, int level, boolean autoRefresh) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), useStatus);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData.toString());
        EventReporter3.getInstance(AppInitializer.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
    }

    private void saveUserState(String id, boolean useStatus, int level, boolean autoRefresh, boolean persist, Boolean levelCheck) {
        userId = id;
        canUse = useStatus;
        userLevel = level;
        if (autoRefresh && (!loggedIn || checkedServer)) {
            if (!AppInitializer.isAdPolicyAccepted()) {
                AdConfigManager.getInstance().fetchConfig();
                checkedServer = false;
            } else {
                checkedServer = true;
            }
        }
        loggedIn = autoRefresh;
        vip = levelCheck;
        if (!TextUtils.isEmpty(id) && AppInitializer.getConfig() != null) {
            AppInitializer.setUserKeyValue(id);
        }
        if (persist) {
            if (!TextUtils.isEmpty(id)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), useStatus);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefresh);
            if (levelCheck != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), levelCheck);
            }
        }
    }

    private void saveUserProfile(DetailInfo profile) {
        ThreadUtils2.execute(() -> {
            String encoded = JSON.toJSONString(profile);
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        });
    }

    private DetailInfo loadCachedProfile() {
        try {
            String data = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            return JSON.parseObject(data, DetailInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void syncIfNotVip() {
        if (!getCanUse() && AppInitializer.getConfig() != null) {
            AdSourceManager.getExistingInstance().initAllAdapters(AppInitializer.getApplication(), AppInitializer.getConfig());
        }
    }

    public void fetchProfile(int entryPoint, TaskCallback callback) {
        if (ready) {
            callback.onResult(userProfile);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppInitializer.getApplication().getApplicationContext())) {
            DetailInfo cached = loadCachedProfile();
            if (cached == null) {
                cached = new DetailInfo();
                cached.statusCode = -1;
            }
            callback.onResult(cached);
            return;
        }
        if (disabled) {
            DetailInfo networkError = new DetailInfo();
            networkError.statusCode = -2;
            callback.onResult(networkError);
            return;
        }
        pendingCallback = callback;
        dispatchStatus(entryPoint);
    }

    public void dispatchStatus(int status) {
        ThreadUtils2.postToMainThread(() -> onLoginState(status));
    }

    public void fetchWithCallback(String action, TaskListener completionCallback) {
        Application app = AppInitializer.getApplication();
        if (app == null) return;
        if (apiClient == null) {
            apiClient = new ReportRequest(app);
        }
        apiClient.sendRequest(action, new Callbacks.SuccessListener<JSONObject>() {
            public void onSuccess(JSONObject response) {
                AdLogHelper.logLeveled(action, true);
                if (completionCallback != null) {
                    completionCallback.onComplete(true, "");
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogHelper.logLeveled(action, false);
                if (completionCallback != null) {
                    completionCallback.onComplete(false, error.getMessage());
                }
            }
        });
    }

    public DetailInfo getUserProfile() {
        return userProfile;
    }

    public void handleAction(int eventId, String reason) {
        Application app = AppInitializer.getApplication();
        if (app == null) return;
        if (userProfile != null && userProfile.allowedCodes != null && !userProfile.allowedCodes.isEmpty()) {
            if (!userProfile.allowedCodes.contains(String.valueOf(eventId))) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogHelper.logEvent(eventId, reason, true, false);
                return;
            }
        }
        NewsAdApi api = new NewsAdApi(app);
        api.reportEvent(eventId, reason);
    }

    public void scheduleRefresh() {
        if (ready && isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (hour != 0 || minute > 10) {
            refreshUserInfo();
            return;
        }
        if (refreshScheduled) {
            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Right after midnight, delay the refresh by a per-device minute (0-9) to spread requests
        if (refreshMinute == 0) {
            int deviceHash = String.valueOf(DeviceInfo.getUserAgent()).hashCode();
            refreshMinute = Math.abs(deviceHash % 10);
        }
        int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
        int targetMinute = refreshMinute;
        long diff = targetMinute >= minute ? (targetMinute - minute) * 60L * 1000L : 0L;
        if (diff < 0) {
            diff = 0;
        }
        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + diff);
        mainHandler.postDelayed(this::resetRefreshFlag, diff);
        refreshScheduled = true;
    }

    public void setStatus(int status) {
        Application app = AppInitializer.getApplication();
        if (app != null) {
            NewsAdApi api = new NewsAdApi(app);
            api.reportAction(status);
        }
    }

    private void onLoginState(int status) {
        if (status == 1 || status == 2) {
            if (!hasPermission) {
                hasPermission = true;
                refreshUserInfo();
            }
        } else if (status == 3 || status == 4) {
            if (!startupDone) {
                startupDone = true;
                if (pendingRequest) {
                    boolean needVerify = PrivacyPolicyManager.getInstance().isAgreed();
                    if (needVerify) {
                        loadUserAndSync();
                    } else if (online) {
                        fetchUserInfo();
                    }
                }
                refreshUserInfo();
            }
        }
    }

    public void setOnline(boolean status) {
        if (status) {
            online = true;
            if (pendingRequest && startupDone) {
                fetchUserInfo();
            }
            refreshUserInfo();
        } else {
            disabled = true;
            DetailInfo failed = new DetailInfo();
            failed.statusCode = -2;
            finishRequest(failed);
            DetailInfo error = new DetailInfo();
            error.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(error);
                pendingCallback = null;
            }
        }
    }

    private void logEvent(String tag, String detail) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            final String safeDetail = (detail == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : detail;
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), safeDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData.toString());
        EventReporter3.getInstance(AppInitializer.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
    }
}
