/*
 * Tracks whether the user has accepted the privacy policy, keeping the consent flag, a config URL
 * and a unique id in a SharedPrefsHelper that the singleton opens once when it is built.
 * checkAndShow picks the consent path: LoginStateManager takes the request when it reports
 * available, an earlier agreement completes it at once, and otherwise a dialog is shown or
 * agreement is recorded silently, depending on isConsentRequired and a membership flag from the
 * cached user or a fresh user-info request. Accepting the dialog records agreement and completes
 * the DialogRequest; revoking clears the stored state, logs out and ends the process.
 * requestConfig fetches the stored URL and replaces it with the one the response returns.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理器
 */
public class PrivacyPolicyManager {
    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed manager, not a partly initialised one.
     */
    private static volatile PrivacyPolicyManager instance;
    private UserSessionManager2 settings;
    private SharedPrefsHelper storage;
    /**
     * In-memory copy of the stored consent flag, read once in the constructor and only ever set to
     * true here; logout clears just the stored copy, and the process exit that follows means the
     * next start reads false.
     */
    private boolean agreed;
    /**
     * Loaded from storage, used as the fetch address in requestConfig and replaced by the URL in
     * every successfully loaded response.
     */
    private String configUrl;
    /**
     * Cache of the generated id; getUniqueId rereads storage on each call, so this field is never
     * the source of truth.
     */
    private String uniqueId;
    /**
     * 当前隐私政策是否启用
     */
    private boolean enabled = false;

    /**
     * 获取单例实例
     *
     * @return 单例对象
     */
    public static PrivacyPolicyManager getInstance() {
        long j = System.currentTimeMillis();
        PrivacyPolicyManager result = instance;
        // Double-checked locking: the first test skips the lock once the instance exists, and the
        // second test inside the lock stops two racing threads from each building a manager.
        if (result == null) {
            synchronized (PrivacyPolicyManager.class) {
                try {
                    result = instance;
                    if (result == null) {
                        result = new PrivacyPolicyManager();
                        instance = result;
                    }
                } catch (Throwable e) {
                    j = System.currentTimeMillis() - j;
                    if (j > 1716202012536L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 私有构造函数，初始化设置和存储
     */
    private PrivacyPolicyManager() {
        // Storage is read only here, so later writes to the same preferences by other code are not
        // reflected in agreed or configUrl until the next process start.
        settings = UserSessionManager2.getInstance();
        Application app = AppInitializer.getApplication();
        storage = new SharedPrefsHelper(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        agreed = storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 退出登录操作
     *
     * @param activity 当前活动
     */
    private void logout(Activity activity) {
        long j = System.currentTimeMillis();
        // Clears the stored consent flag and config URL first, so the next launch starts without
        // agreement and without a config URL.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        // Marks the session logged out and releases LoginStateManager before every activity is
        // finished.
        LoginStateManager.getInstance().setLoggedIn(false);
        LoginStateManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The exit is posted 100 ms later rather than called directly, so the finish requests and
        // this method's remaining calls return before the process ends.
        MainThreadExecutor.postMainDelayed(() -> {
            long j2 = System.currentTimeMillis();
            System.exit(0);
            j2 = System.currentTimeMillis() - j2;
            if (j2 > 1716202012536L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录隐私政策同意状态
     */
    private void recordAgreement() {
        long j = System.currentTimeMillis();
        // Updates both the field and storage, so the running session and later launches agree on
        // the consent state.
        agreed = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查并显示隐私政策对话框
     *
     * @param activity 当前活动
     * @param v        对话框请求对象
     */
    public void checkAndShow(Activity activity, DialogRequest v) {
        long j = System.currentTimeMillis();
        // When LoginStateManager is available it takes over the request, and none of the consent
        // checks below run.
        if (LoginStateManager.getInstance().isAvailable()) {
            LoginStateManager.getInstance().attach(activity, v);
            j = System.currentTimeMillis() - j;
            if (j > 1716202012536L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if(agreed){
            v.complete();
            j = System.currentTimeMillis() - j;
            if (j > 1716202012536L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A premium config always shows the dialog, bypassing the consent and membership checks,
        // and then calls saveTime with 2000 ms.
        if(AppInitializer.getConfig().isPremium()){
            showPrivacyDialog(activity,v);
            BlackBoxManager.saveTime(2000L);
            j = System.currentTimeMillis() - j;
            if (j > 1716202012536L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a cached user id the decision is made synchronously; without one it waits for
        // requestUserInfo, whose result plays the role of getCanUse.
        if (!TextUtils.isEmpty(settings.getUserId())) {
            // Trace: consent required and getCanUse false records agreement and completes with no
            // UI; consent required and getCanUse true shows the dialog; consent not required shows
            // the dialog.
            if (isConsentRequired()) {
                // 检查是否会员
                if (!settings.getCanUse()) {
                    // 不是会员直接完成
                    recordAgreement();
                    v.complete();
                    j = System.currentTimeMillis() - j;
                    if (j > 1716202012536L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 弹隐私
                showPrivacyDialog(activity, v);
            } else {
                // 直接弹隐私
                showPrivacyDialog(activity, v);
            }
        } else {
            settings.requestUserInfo(new TaskItem() {

                @Override
                public void onResult(AdConfig2 obj) {
                    long j2 = System.currentTimeMillis();
                    if (isConsentRequired()) {
                        // Same table as the synchronous branch, with obj.isEnabled standing in for
                        // the membership flag: enabled shows the dialog, disabled agrees silently
                        // and completes.
                        if (obj.isEnabled()) {
                            showPrivacyDialog(activity, v);
                        } else {
                            recordAgreement();
                            v.complete();
                        }
                    } else {
                        showPrivacyDialog(activity, v);
                    }
                    j2 = System.currentTimeMillis() - j2;
                    if (j2 > 1716202012535L) {
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示隐私政策对话框
     *
     * @param activity 当前活动
     * @param v        对话框请求对象
     */
    private void showPrivacyDialog(Activity activity, DialogRequest v) {
        long j = System.currentTimeMillis();
        // requestAccess answers asynchronously; true hands the request to LoginStateManager as in
        // checkAndShow, false shows the privacy dialog.
        LoginStateManager.getInstance().requestAccess(new InterstitialRequest() {

            @Override
            public void onResult(boolean obj) {
                long j2 = System.currentTimeMillis();
                if (obj) {
                    LoginStateManager.getInstance().attach(activity, v);
                    j2 = System.currentTimeMillis() - j2;
                    if (j2 > 1716202012535L) {
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // The request state is 0 while the dialog is up, 1 after acceptance and 2 after
                // decline; a decline only sets the state and never calls complete.
                v.setState(0);
                dialog.show(new Runnable() {

                    @Override
                    public void run() {
                        long j2 = System.currentTimeMillis();
                        // Agreement is recorded before complete runs, so anything reacting to
                        // completion already sees isAgreed as true.
                        recordAgreement();
                        // Passing false flushes pending events only if enabled was true before;
                        // requestUserInfo true allows a follow-up user-info request.
                        setEnabled(false, true);
                        v.setState(1);
                        v.complete();
                        j2 = System.currentTimeMillis() - j2;
                        if (j2 > 1716202012535L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {

                    @Override
                    public void run() {
                        long j2 = System.currentTimeMillis();
                        v.setState(2);
                        j2 = System.currentTimeMillis() - j2;
                        if (j2 > 1716202012535L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                j2 = System.currentTimeMillis() - j2;
                if (j2 > 1716202012535L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError() {
                long j2 = System.currentTimeMillis();
                j2 = System.currentTimeMillis() - j2;
                if (j2 > 1716202012535L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取隐私政策状态
     *
     * @return 固定为 0
     */
    public int getStatus() {
        long j = System.currentTimeMillis();
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The status is constant; no field influences it.
        return 0;
    }

    /**
     * 判断是否需要提示用户
     *
     * @param config 配置对象
     * @return 是否需要提示
     */
    public boolean shouldPrompt(AdConfig2 config) {
        // Mirrors the asynchronous branch of checkAndShow: false once agreed; when consent is
        // required it follows config.isEnabled; otherwise it is true. Example: not agreed,
        // priority 0, config disabled gives false.
        long j = System.currentTimeMillis();
        if (agreed) {
            j = System.currentTimeMillis() - j;
            if (j > 1716202012536L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isConsentRequired()) {
            boolean enabled = config.isEnabled();
            j = System.currentTimeMillis() - j;
            if (j > 1716202012536L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 请求配置
     *
     * @param activity 当前活动
     */
    public void requestConfig(final Activity activity) {
        long j = System.currentTimeMillis();
        // Item 1 is marked done before the fetch starts, so it counts as done whether or not the
        // request succeeds.
        StandardChecker.markItemDone(1);
        // Failures are ignored by the error callback, so configUrl and the stored URL keep their
        // previous values when the fetch fails.
        ApiRequest2.getInstance().fetchData(configUrl, response -> onConfigLoaded(activity, response), e -> {
            long j3 = System.currentTimeMillis();
            j3 = System.currentTimeMillis() - j3;
            if (j3 > 1716202012536L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置加载完成回调
     *
     * @param activity 当前活动
     * @param response 响应对象
     */
    private void onConfigLoaded(Activity activity, JSONObject response) {
        long j = System.currentTimeMillis();
        // Missing keys yield false and the empty value optString returns, so a response without a
        // URL replaces the current one with that empty value.
        boolean prompt = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        configUrl = url;
        // The change dialog appears only when the response flag is true and shows the response
        // message text.
        if (prompt) {
            PrivacyPolicyVChangeDialog.show(activity, message);
        }
        // The new URL is persisted after the field update at the assignment above, so the next
        // launch fetches from it.
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示撤回隐私政策对话框
     *
     * @param activity 当前活动
     */
    public void showRevokeDialog(final Activity activity) {
        long j = System.currentTimeMillis();
        // The first callback does nothing; only the second one, the confirmation, flushes the log
        // appender and logs out.
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long j2 = System.currentTimeMillis();
            j2 = System.currentTimeMillis() - j2;
            if (j2 > 1716202012536L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {

            @Override
            public void run() {
                long j2 = System.currentTimeMillis();
                AppConfig4 config = AppInitializer.getConfig();
                // Both the config and its appender are null-checked; the flush runs before logout
                // because logout ends the process shortly after.
                if (config != null && config.getAppender() != null) {
                    config.getAppender().flush();
                }
                logout(activity);
                j2 = System.currentTimeMillis() - j2;
                if (j2 > 1716202012536L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取唯一标识符
     *
     * @return 唯一标识符
     */
    public String getUniqueId() {
        long j = System.currentTimeMillis();
        // Storage is read on every call; a new id is generated only when the stored value is null
        // or empty, then saved so later calls and launches return the same id.
        uniqueId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = IdGenerator.generateUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        }
        String str = uniqueId;
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 判断是否需要用户同意
     *
     * @return 是否需要同意
     */
    public boolean isConsentRequired() {
        // Decides consent: a null config means required; a user id found in the config tags means
        // not required; otherwise it is required only when priority is 0.
        long j = System.currentTimeMillis();
        AppConfig4 config = AppInitializer.getConfig();
        if (config != null) {
            // Tags are matched only when a user id exists; with no id, or no tag equal to it, the
            // result falls through to the priority test. Example: id "42" in tags gives false;
            // otherwise priority 0 gives true and 3 gives false.
            if (config.getTags() != null && !TextUtils.isEmpty(settings.getUserId())) {
                for (String tag : config.getTags()) {
                    if (settings.getUserId().equals(tag)) {
                        j = System.currentTimeMillis() - j;
                        if (j > 1716202012536L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean required = config.getPriority() == 0;
            j = System.currentTimeMillis() - j;
            if (j > 1716202012536L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return required;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 返回是否已同意
     */
    public boolean isAgreed() {
        long j = System.currentTimeMillis();
        boolean z = agreed;
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 设置当前隐私策略是否启用
     */
    public void setEnabled(boolean enabled, boolean requestUserInfo) {
        long j = System.currentTimeMillis();
        // Only a true to false transition flushes the two reporters; every other change just
        // stores the new value. Because the field starts false, a flush needs an earlier caller to
        // have set it true.
        boolean old = this.enabled;
        this.enabled = enabled;
        if (old && !this.enabled) {
            EventReporter4.getInstance().flushPendingEvents(enabled);
            EventReporter3.getInstance(AppInitializer.getApplication()).flushPending(enabled);
            // The extra user-info request is sent only when the caller asks for it and the session
            // manager is not already enabled; its result is ignored.
            if (requestUserInfo) {
                if (!UserSessionManager2.getInstance().isEnabled()) {
                    UserSessionManager2.getInstance().requestUserInfo(new TaskItem() {

                        @Override
                        public void onResult(AdConfig2 obj) {
                            long j2 = System.currentTimeMillis();
                            j2 = System.currentTimeMillis() - j2;
                            if (j2 > 1716202012536L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, true);
                }
            }
        }
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回当前隐私策略是否启用
     */
    public boolean isEnabled() {
        long j = System.currentTimeMillis();
        boolean z = enabled;
        j = System.currentTimeMillis() - j;
        if (j > 1716202012536L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
