/*
 * Tracks a saved login flag and two settings, autoReturn and keepPending, and decides what each
 * access request gets. requestAccess answers at once, opening the unusable notice or the logout
 * tip screen when the state calls for it, or queues the callback until a server result arrives.
 * onLoginResult stores that result, saves login state and settings, and answers every queued
 * callback with one outcome. When keepPending is set, callbacks answered through the logout tip
 * are also kept until release either runs the privacy check on an attached activity or cancels
 * them. All state lives in one lazily created instance.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录状态管理类
 * <p>
 * 管理应用的登录状态和相关配置
 * 负责控制登出提示和应用可用性设置
 */
public class LoginStateManager {
    /**
     * 日志标签
     * 用于标识日志来源
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created once by getInstance.
     */
    private static LoginStateManager instance;

    /**
     * Assigned only by a successful onLoginResult. Once it is non-null, requestAccess no longer
     * queues callbacks; updateLoginState also reads it, so it must be set before that call.
     */
    private DetailInfo response;
    /**
     * Loaded from preferences in the constructor and written by updateLoginState and setLoggedIn.
     */
    private boolean loggedIn = false;
    /**
     * Set to true whenever either notice screen is launched; only setTipShown clears it.
     */
    private boolean tipShown = false;
    /**
     * activity and tipConfig are stored by attach only while logged out with keepPending on, and
     * release clears both.
     */
    private Activity activity;
    private DialogRequest tipConfig;
    /**
     * Callbacks waiting for the first server result; notifyCallbacks answers and empties the list.
     */
    private List<InterstitialRequest> pendingCallbacks;
    /**
     * Callbacks kept after a logout tip when keepPending is on; they stay here until release.
     */
    private List<InterstitialRequest> loggedOutCallbacks;

    /**
     * Both flags start from preferences and are overwritten by saveSettings.
     */
    private boolean autoReturn;
    private boolean keepPending;

    /**
     * Every read defaults to false, so with nothing saved the manager starts logged out with both
     * settings off.
     */
    private LoginStateManager() {


        loggedIn = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        SharedPrefsHelper helper = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取配置
        autoReturn = helper.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keepPending = helper.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // Both lists start empty and are wrapped as synchronized lists so that single add and
        // clear calls from different threads are serialized.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        loggedOutCallbacks = Collections.synchronizedList(new ArrayList<>());

    }

    /**
     * Marks the tip as shown, then starts the screen from the application context, so no activity
     * needs to be attached.
     */
    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();

        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipShown = true;

        // 启动登出提示界面
        LogoutTipActivity.start(AppInitializer.getApplication());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Saves the flag along with sessionToken and message taken from this.response, so a null
     * response here would throw; onLoginResult assigns the response first.
     */
    private void updateLoginState(boolean isLoggedIn) {
        long startTime = System.currentTimeMillis();

        this.loggedIn = isLoggedIn;

        // 更新SharedPreferences中的登录状态
        SharedPrefsHelper helper = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLoggedIn);

        // 保存登录相关数据
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.sessionToken);
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.message);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The second null check inside the lock ensures the constructor, which reads preferences, runs
     * only once even when two threads race.
     */
    public static LoginStateManager getInstance() {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (LoginStateManager.class) {
                if (instance == null) {
                    instance = new LoginStateManager();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();

        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipShown = true;

        // 启动不可用提示界面
        AppUnusableNoticeActivity.start(AppInitializer.getApplication());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Gives every queued request the same result in list order, then clears the list so no request
     * is answered twice.
     */
    private void notifyCallbacks(boolean showDialog) {
        long startTime = System.currentTimeMillis();

        for (InterstitialRequest request : pendingCallbacks) {
            request.onResult(showDialog);
        }
        pendingCallbacks.clear();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null timeoutMillis is saved as 0L; autoReturnFlag and keepPendingFlag are passed
     * unchanged.
     */
    private void applyResult(DetailInfo response) {
        long startTime = System.currentTimeMillis();

        saveSettings(
                response.autoReturnFlag,
                response.keepPendingFlag,
                response.timeoutMillis != null ? response.timeoutMillis : 0L
        );

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * On a null response or a status other than 200, queued callbacks get false and the earlier
     * response and settings stay. Otherwise the response, login flag and settings are saved before
     * any queued callback is answered.
     */
    public void onLoginResult(DetailInfo response) {
        long startTime = System.currentTimeMillis();



        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (response == null || response.statusCode != 200) {
            notifyCallbacks(false);
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.statusCode : null));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012539L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.response = response;
        updateLoginState(response.loggedIn);

        // 保存接口返回的配置

        applyResult(response);

        // Example: loggedIn false, autoReturnFlag true, keepPendingFlag true, two queued
        // callbacks. Both are copied to loggedOutCallbacks, the logout tip opens, and both get
        // true. If loggedIn and autoReturnFlag are both false, they get false. With an empty
        // queue, no screen opens.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            boolean shouldShowDialog = false;

            if (response.loggedIn) {
                showUnusableNotice();
                shouldShowDialog = true;
            } else if (response.autoReturnFlag) {
                // keepPending was already updated by applyResult above, so this reads the value
                // from this response.
                if (keepPending) {
                    // 保存所有待处理的回调
                    for (InterstitialRequest callback : pendingCallbacks) {
                        loggedOutCallbacks.add(callback);
                    }
                }
                showLogoutTip();
                shouldShowDialog = true;
            }

            // 执行回调
            notifyCallbacks(shouldShowDialog);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * True when either flag is set; both false gives false.
     */
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();

        boolean result = loggedIn || autoReturn;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 设置登录状态并保存
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
    }

    public boolean getTipShown() {
        long startTime = System.currentTimeMillis();

        boolean result = tipShown;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The only way to reset tipShown to false.
     */
    public void setTipShown(boolean shown) {
        long startTime = System.currentTimeMillis();

        this.tipShown = shown;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * When logged in, nothing is stored and an earlier activity stays. When logged out without
     * keepPending, it returns without storing anything.
     */
    public void attach(Activity activity, DialogRequest config) {
        long startTime = System.currentTimeMillis();

        if (!loggedIn) {
            if (keepPending) {
                this.activity = activity;
                this.tipConfig = config;
            } else {
                return;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * When shouldShow is true, an attached activity gets the privacy check and the saved callbacks
     * are dropped without onCancel; with no activity, each saved callback gets onCancel. In every
     * case the list and the stored references are cleared afterwards, so false discards them
     * silently.
     */
    public void release(boolean shouldShow) {
        long startTime = System.currentTimeMillis();

        if (shouldShow) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShow(activity, tipConfig);
            } else {
                // 执行所有保存的回调
                for (InterstitialRequest callback : loggedOutCallbacks) {
                    callback.onCancel();
                }
            }
        }

        // 清理回调
        loggedOutCallbacks.clear();

        this.activity = null;
        this.tipConfig = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * mediaFlag becomes keepPending. Both flags and the timeout are also passed to LogoutManager.
     */
    public void saveSettings(boolean returnFlag, boolean mediaFlag, long timeout) {
        long startTime = System.currentTimeMillis();

        this.autoReturn = returnFlag;
        this.keepPending = mediaFlag;

        LogoutManager.getInstance(AppInitializer.getApplication()).saveSettings(returnFlag, mediaFlag, timeout);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Checks run in a fixed order and the first match answers: logged in, then autoReturn, then
     * UserSessionManager2, then the data checks. Only a request that passes all of them is queued.
     */
    public void requestAccess(InterstitialRequest callback) {
        long startTime = System.currentTimeMillis();

        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggedIn);

        // 如果已登录，直接显示不可用提示
        if (loggedIn) {
            showUnusableNotice();
            callback.onResult(true);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012539L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 第二步：判断是否需要提示框
        if (autoReturn) {
            if (keepPending) {
                // 如果需要排队，加入到等待队列
                loggedOutCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onResult(true);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012539L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (UserSessionManager2.getInstance().isEnabled()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(false);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012539L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 第三步：判断数据状态
        if (!DeviceInfo.isNetworkConnected(AppInitializer.getApplication().getApplicationContext()) ||
                response != null ||
                PrivacyPolicyManager.getInstance().isEnabled()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(false);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012539L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 其他情况加入等待队列
        pendingCallbacks.add(callback);
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012539L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



}
