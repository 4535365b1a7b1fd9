/*
 * Checks and opens the app's notification settings and collapses the status bar.
 * openNotificationSettings picks an intent shape by device model and SDK level, and falls back to
 * the app details screen if launching fails. areNotificationsEnabled2 uses reflection on
 * AppOpsManager from KitKat up to N, and NotificationManagerCompat from N on. isChannelEnabled
 * builds on that check for one channel. collapseStatusBar reaches a system service by reflection
 * and swallows any failure. All members are static, and the two reflection names are decoded once
 * at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Builds one of four intents. The matched model gets a data-URI form, and this check wins over
     * SDK level. O and later gets package and uid extras, as do SDK levels above Lollipop. Every
     * other device gets a data-URI form. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * the intent.
     */
    public static void openNotificationSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialModel()) {
            localIntent.setAction(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(CaesarComposer.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(CaesarComposer.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(CaesarComposer.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(CaesarComposer.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(CaesarComposer.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            localIntent.setAction(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(CaesarComposer.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            localIntent.setData(uri);
        }
        // If the chosen action has no handler, startActivity throws and the catch opens the app
        // details settings instead. A failure there is not caught and reaches the caller.
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            // Try to open the app settings as fallback
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * True only when Build.MODEL equals the decoded constant exactly, since equals is
     * case-sensitive. A null Build.MODEL gives false rather than throwing.
     */
    public static boolean isSpecialModel() {
        return CaesarComposer.decode(new byte[]{}, new byte[]{})
                .equals(Build.MODEL);
    }


    /**
     * Names looked up by reflection in areNotificationsEnabled2: a method on AppOpsManager and a
     * field holding the op code passed to it.
     */
    private static final String opsMethodName = CaesarComposer.decode(new byte[]{}, new byte[]{});
    private static final String opModeFieldName = CaesarComposer.decode(new byte[]{}, new byte[]{});

    //判断该应用通知是否开启
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below KitKat this method reports notifications as enabled without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // SDK levels from KitKat up to, but not including, N take the app-ops path.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            // reflect a low level system service call

            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(opsMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opModeFieldName);

                // Reads the op code from the field; when the field is static, the argument given
                // to Field.get is ignored.
                int value = (Integer)opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode, such as MODE_IGNORED, gives
                // false.
                return ((Integer)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any reflection failure, such as a missing method or field or an invocation error, is
            // printed and treated as disabled.
            return false;

        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled();

    }

    //判断该NotificationChannel是否开启
    public static boolean isChannelEnabled(Context context, String channel) {
        // A disabled app-level switch makes every channel count as disabled, so it is checked
        // first.
        if (!areNotificationsEnabled2(context)) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            NotificationChannel notificationChannel = manager.getNotificationChannel(channel);
            // A channel that does not exist counts as enabled, as does any importance other than
            // IMPORTANCE_NONE. Below O the result follows the app-level check alone.
            if (notificationChannel != null) {
                int importance = notificationChannel.getImportance();
                if (importance == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 关闭通知栏
     *
     * @param context
     */
    public static void collapseStatusBar(Context context) {
        Object statusBarManager = context
                .getSystemService(CaesarComposer.decode(new byte[]{}, new byte[]{}));

        // With no service for the decoded name, nothing is done.
        if (statusBarManager == null) {
            return;
        }

        try {

            Class<?> statusBarManagerClass = Class.forName(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            Method m;
            // JELLY_BEAN and earlier look up one decoded method name, and later levels another.
            // Both take no arguments and are invoked on the service object.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) { // for jelly bean
                m = statusBarManagerClass
                        .getMethod(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            } else {
                m = statusBarManagerClass
                        .getMethod(CaesarComposer.decode(new byte[]{}, new byte[]{}));
            }
            m.setAccessible(true);
            m.invoke(statusBarManager);
        } catch (Exception e) {
            // A missing class or method is only printed, and the status bar stays as it is.
            e.printStackTrace();
        }
    }

    /** 调用方以 closeNotificationPanel 的名字关闭通知栏 */
    public static void closeNotificationPanel(Context context) {
        collapseStatusBar(context);
    }
}
