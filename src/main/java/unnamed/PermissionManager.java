/*
 * Decides how a runtime permission request is handled and remembers when it last happened. If the
 * permission is already held, the granted callback runs at once. If a denial time under one day
 * old is on record, the denied callback runs and a dialog leads to the app's settings screen.
 * Otherwise the method stores a timestamp and the tip, then asks through PermissionUtils. The
 * result handlers clear the stored tip and run the caller's callbacks. Grant and deny times are
 * read from shared preferences when the single instance is built, and recordTime keeps them in
 * step with what it writes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限请求管理器
 * 该类使用单例设计模式与PermissionUtils集合在一起搞定动态权限申请
 */
public class PermissionManager {

    private static final String logTag=StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Loaded from preferences in the constructor and refreshed by recordTime; requestPermission
     * treats zero as no recorded denial.
     */
    private long lastDenyTime;//拒绝时间
    /**
     * Loaded and refreshed the same way as lastDenyTime, from the same preferences file.
     */
    private long lastGrantTime;//授权时间
    /**
     * Holds the current tip: saveRecord passes it to showTip, and clearStoredState calls hideTip.
     */
    private PermissionTipManager recordStore;
    // 标准的单例模式实现，确保当前对象只实例化一次。
    private static PermissionManager instance = null;

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int; it is compared against a long time
     * difference.
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;//一天的毫秒数

    /**
     * Creates the instance on first use; the second null check, made inside the class lock, stops
     * two threads that both saw null from each building one.
     */
    public static PermissionManager getInstance() {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        PermissionManager result = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    //实例化当前对象，并初始化一些数据
    private PermissionManager() {
        // Reads from the same preferences file that getRecordTime and recordTime use, so times
        // written in earlier runs are seen here.
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
        lastGrantTime = sharedPrefsHelper.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        lastDenyTime = sharedPrefsHelper.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        recordStore = new PermissionTipManager();
    }

    /**
     * 弹窗
     */
    private void showTipDialog(Activity activity, String tip) {
        long startTime = System.currentTimeMillis();

        // The first Runnable handles the go-to-settings choice and the second handles the not-now
        // choice, which only times itself.
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{},new byte[]{}), tip, new Runnable() {
            /**
             * 去授权
             */
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();

                ToastUtils.showLong(StringDecoder.decode(new byte[]{},new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
                // The URI carries this app's package name and no fragment, so the launched screen
                // is aimed at this app.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},new byte[]{}), activity.getPackageName(), null));
                // Adds the new-task flag to the launch intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                long elapsed = System.currentTimeMillis() - runStartTime;
                if(elapsed > 1716202012608L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }, new Runnable() {
            //暂不授权
            @Override
            public void run() {

                long runStartTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - runStartTime;
                if(elapsed > 1716202012609L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static entry point so the anonymous result callback can reach the private dialog method
     * through PermissionManager.this.
     */
    public static void showTip(PermissionManager manager, Activity activity, String tip) {
        long startTime = System.currentTimeMillis();

        manager.showTipDialog(activity, tip);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 根据Android版本判断状态是否跟新
     */
    public void updateSdkState(Context context) {
        long startTime = System.currentTimeMillis();

        // Runtime permissions only exist from API 23 (M). Older devices log and dispatch status 1;
        // newer ones dispatch status 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            UserSessionManager2.getInstance().dispatchStatus(1);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716202012609L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            UserSessionManager2.getInstance().dispatchStatus(2);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716202012609L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 在需要授权权限的时候
     *
     * @param activity
     * @param tip              请求权限时展示给用户看的内容  可以为空将用默认值
     * @param grantedCallback  授权后回调
     * @param deniedCallback   拒绝后回调
     */
    public void requestPermission(Activity activity, String tip, Runnable grantedCallback, Runnable deniedCallback) {
        long startTime = System.currentTimeMillis();

        // If the permission is already granted, only the granted callback runs; no tip, timestamp
        // or dialog is recorded.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{},new byte[]{}))  == PackageManager.PERMISSION_GRANTED) {
            /*
             * 权限已经被允许
             */
            grantedCallback.run();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716202012609L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // A null or empty tip is replaced by the default text, so neither the dialog nor the
        // stored record receives empty text.
        if (TextUtils.isEmpty(tip)) {
            tip = StringDecoder.decode(new byte[]{},new byte[]{});
        }

        /*
         * 判断应用是否是首次安装运行，首次进行系统弹窗，第二次跳转打开应用设置
         */
        //不等于0   并且一天之内  说明用户不是第一次点击  弹出自定义的弹窗
        if (lastDenyTime != 0 && System.currentTimeMillis() - lastDenyTime < ONE_DAY_MILLIS) {
            // Example: a denial recorded 3 hours ago gives 10,800,000 < 86,400,000, so the system
            // prompt is skipped. The denied callback runs first and then the settings dialog
            // appears. A gap of a full day or more, or a zero time, falls through to a fresh
            // request.
            AppLogger.error(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));

            deniedCallback.run();

            showTipDialog(activity, tip);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716202012609L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Writes the current time before asking. When the key matches one of recordTime's two
        // names, the matching field is updated too.
        recordTime(StringDecoder.decode(new byte[]{},new byte[]{}));

        // The tip stays recorded until either result handler calls clearStoredState.
        saveRecord(tip);

        // Taken after the bookkeeping above, as the start point for the 500 ms test in onDenied.
        final long requestTime = System.currentTimeMillis();

        // When the library reports that a rationale is due, request.again(true) asks again
        // straight away instead of showing a separate explanation.
        PermissionUtils permissionUtils = PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{},new byte[]{}))).rationale( new PermissionUtils.OnRationaleListener() {

            @Override
            public void rationale(UtilsTransActivity transActivity, ShouldRequest request) {

                long rationaleStartTime = System.currentTimeMillis();

                // 用户拒绝权限申请
                request.again(true);
                long elapsed = System.currentTimeMillis() - rationaleStartTime;
                if(elapsed > 1716202012608L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

        });

        // tip may be reassigned above, so it is not effectively final; the anonymous class
        // captures this final copy instead.
        final String tipText = tip;

        permissionUtils.callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> granted) {

                long callbackStartTime = System.currentTimeMillis();

                // Clears the stored tip before the caller's code runs.
                clearStoredState();//清除弹窗

                grantedCallback.run();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if(elapsed > 1716202012608L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> otherDeniedPermissions) {
                long callbackStartTime = System.currentTimeMillis();

                clearStoredState();//清除弹窗

                // A null or empty list counts as no denial.
                boolean hasDenied = deniedPermissions != null && deniedPermissions.size() > 0;
                boolean hasOtherDenied = otherDeniedPermissions != null && otherDeniedPermissions.size() > 0;

                /*
                 * 提示用户跳转设置，走这里默认是请求系统弹窗权限然后被拒绝
                 * 权限被拒绝500毫秒内响应会弹出对话框
                 */
                if (hasDenied && hasOtherDenied &&
                        (System.currentTimeMillis() - requestTime < 500)  ) {
                    // Shown only when both lists are non-empty and the answer arrives within 500
                    // ms of requestTime. For example, a denial at 120 ms shows the dialog; one at
                    // 800 ms does not.
                    PermissionManager.showTip(PermissionManager.this,activity,tipText);//弹窗并进入系统权限设置界面授权
                }

                // Runs on every denial, after the dialog when one is shown.
                deniedCallback.run();
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if(elapsed > 1716202012608L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

        }).theme((Activity act) -> {
            // 设置全屏操作
            ScreenUtils.setFullScreen(act);
        }).request();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 清除弹窗
     */
    public void clearStoredState() {
        // Undoes what saveRecord stored; both result handlers in requestPermission call it.
        long startTime = System.currentTimeMillis();

        recordStore.hideTip();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 记录弹窗
     */
    public void saveRecord(String tip) {
        // Hands the tip to the record store; requestPermission calls it just before each request.
        long startTime = System.currentTimeMillis();

        recordStore.showTip(tip);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 从本地sharePreference获取指定时间
     */
    public long getRecordTime(String key) {
        // Opens a new helper on each call and reads the persisted value, not the cached fields.
        long startTime = System.currentTimeMillis();

        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
        long value = sharedPrefsHelper.getLong(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * @param key:根据key值写入时间
     */
    public void recordTime(String key) {
        long startTime = System.currentTimeMillis();

        // The same value is saved and cached, so the field and preferences agree.
        long now = System.currentTimeMillis();
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
        sharedPrefsHelper.putLong(key, now);

        // The first matching name wins; any other key is only persisted.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key))
            lastGrantTime = now;//授权的时间
        else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key))
            lastDenyTime = now;//拒绝的时间
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012609L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
