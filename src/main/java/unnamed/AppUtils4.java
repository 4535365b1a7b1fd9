/*
 * Static helpers that query and act on Android process, task and package state through
 * ActivityManager, PackageManager and NotificationManager. No state is kept between calls, and
 * each method fetches its manager from the Context passed in. Most lookups swallow failures and
 * return a neutral value such as null, false, 0 or an empty string, so callers must check results
 * instead of catching exceptions. getProcessName tries several sources in turn and can end in
 * getProcessNameByReflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {
    /**
     * Posts an auto-cancelling notification with priority 1 and the given small icon, title and
     * text, then removes it about two seconds later. Any exception during setup is swallowed, so a
     * failure shows nothing and reports nothing.
     */
    public static void showNotification(@DrawableRes int i, Context context, String str, String str2) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Notification build = new NotificationCompat.Builder(context).setSmallIcon(i).setContentTitle(str).setContentText(str2).setPriority(1).setAutoCancel(true).build();
            final String string = context.getString(R.string.app_name);
            // The tag (the app name) and the id 65670 must match the cancel call below, or the
            // delayed removal would not find this notification.
            notificationManager.notify(string, 65670, build);
            // Reports this notify call to the analytics push tracker with the same manager, tag,
            // id and notification.
            PushAutoTrackHelper.onNotify(notificationManager, string, 65670, build);
            // Cancel the notification again after two seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The wait runs on a new thread so the caller is not blocked; an interrupt
                        // only shortens the wait, and the cancel below still runs.
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception unused) {
        }
    }

    /**
     * Scans up to 50 running tasks and returns true as soon as any task's top activity belongs to
     * this package, whatever that task's position in the list.
     */
    public static boolean isAppOnTop(Context context) {
        for (ActivityManager.RunningTaskInfo runningTaskInfo : ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningTasks(50)) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppProcessForeground(Context context) {
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses()) {
            // Importance 100 is IMPORTANCE_FOREGROUND. The process name must also equal this app's
            // main process name, so a foreground secondary process of the same app does not count.
            if (runningAppProcessInfo.importance == 100 && runningAppProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries three sources in order and returns the first non-empty name: the platform API on API
     * 28 and above, then a file whose path embeds this pid, then the running-process list.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // Only the first line is read and trimmed. If the file has no line, the trim throws
            // inside the try, and the code falls through to the process list.
            String trim = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(trim)) {
                return trim;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // A non-null list that lacks this pid returns null without trying reflection. Reflection
        // is used only when the list itself is null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
            return null;
        }
        return getProcessNameByReflection();
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from
                // a Service or Application context. The flag is added to the caller's own Intent.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the display label of the named package, or null when the package is not installed or
     * the lookup fails.
     */
    public static String getAppLabel(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(str, 0).loadLabel(packageManager).toString();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Loads a class and calls a no-argument method on it by reflection, both named by decoded
     * strings. Any Throwable, or a result that is not a String, gives null.
     */
    public static String getProcessNameByReflection() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            // Passing null as the receiver makes this a static call.
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Moves to the front the first of up to 50 tasks whose top activity belongs to this package.
     * If no task matches, nothing happens.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningTaskInfo runningTaskInfo : activityManager.getRunningTasks(50)) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                return;
            }
        }
    }

    /**
     * Returns an empty string rather than null when the package is missing or the lookup fails.
     */
    public static String getVersionName(Context context, String str) {
        try {
            return context.getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean launchApp(Context context, String str) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null context or an empty package name gives false before any lookup. A failed lookup
     * leaves packageInfo null, which also gives false.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception unused) {
        }
        return packageInfo != null;
    }

    /**
     * Returns 0 when the package is missing or the lookup fails.
     */
    public static int getVersionCode(Context context, String str) {
        try {
            return context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Parses the archive file at the given path. The archive counts as valid only when a non-empty
     * package name can be read from it; a parse exception or a null result yields Boolean.FALSE.
     */
    public static Boolean isArchivePackageValid(Context context, String str) {
        String str2 = "";
        try {
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(str, 1);
            if (packageArchiveInfo != null) {
                str2 = packageArchiveInfo.applicationInfo.packageName;
            }
        } catch (Exception unused) {
        }
        return Boolean.valueOf(!TextUtils.isEmpty(str2));
    }

    public static Drawable getAppIcon(Context context, String str) {
        // A null context or an empty name returns null before the package manager is touched.
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns the top activity class name of the first of up to 10 tasks whose top or base
     * activity belongs to this package. A null or empty task list gives null.
     */
    public static String getTopActivityClassName(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningTasks(10);
        String packageName = context.getPackageName();
        if (runningTasks == null || runningTasks.isEmpty()) {
            return null;
        }
        int size = runningTasks.size();
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(i);
            // Matching on the base activity as well finds this app's task even when another app's
            // activity sits on top of it.
            if (!runningTaskInfo.topActivity.getPackageName().equals(packageName) && !runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                i++;
            } else {
                i2 = i;
                break;
            }
        }
        // If no task matches, i2 stays 0 and the first task's top activity is returned, which may
        // belong to another app. For example, with tasks [otherA, otherB] the result is otherA's
        // top activity class.
        return runningTasks.get(i2).topActivity.getClassName();
    }
}
