/*
 * Static Android helpers that look up installed packages, labels, icons, version data and this
 * app's install time, find the current process name, and start activities, web pages and file
 * viewers from a Context. Most launchers build an Intent with FLAG_ACTIVITY_NEW_TASK so that a
 * Context that is not an Activity can start it. Several of them go through startActivitySafely,
 * which turns a failed start into a false return. Lookups catch exceptions and return null, 0,
 * false or an empty string instead. The only shared state is the cached first-install time, and
 * each method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    /**
     * Zero means not loaded yet. getFirstInstallTime fills this once after a successful lookup and
     * returns it from then on without asking PackageManager again. The field is static and
     * unsynchronized, so two first calls at once may both query and store the same value.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * Returns the external storage root only when getExternalStorageState equals the decoded state
     * string, ignoring case. In every other state it returns null, so callers must check before
     * building paths from the result.
     */
    public static String getExternalStoragePath() {
        // Every return path below takes its elapsed time from this start value just before
        // returning.
        long startTime = System.currentTimeMillis();

        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the icon of one activity component. Null arguments, an unknown component
     * (getActivityIcon throws NameNotFoundException, caught as Exception) and an OutOfMemoryError
     * while decoding the drawable all lead to null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName activityName) {
        long startTime = System.currentTimeMillis();

        if (context == null || activityName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            Drawable activityIcon = context.getPackageManager().getActivityIcon(activityName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
            // 如果加载Drawable的时候内存不足，则返回空
        }
        // Only reached after a caught exception or OutOfMemoryError, because the try block returns
        // on success.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 安全地启动一个activity，需要捕获异常
     */
    /** Opens the system installer for the downloaded APK. */
    public static boolean installApk(Context context, File apk) {
        // The intent comes from the utilcode library's install helper. NEW_TASK is added because
        // the context may not be an Activity, and the result only tells whether startActivity
        // threw.
        Intent intent = com.blankj.utilcode.util.IntentUtils.getInstallAppIntent(apk);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    /**
     * Returns false when startActivity throws, for example ActivityNotFoundException when nothing
     * handles the intent, or a SecurityException, and returns true otherwise. True only means the
     * start request was accepted, not that the target screen opened.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * 以新任务启动固定Action的Activity
     */
    public static void startActionInNewTask(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This calls startActivity directly rather than through startActivitySafely, so an action
        // with no handler throws to the caller; startNewTaskAction is the variant that swallows
        // the failure.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否Uri可以被响应
     */
    public static boolean isUriIntentResolvable(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no installed activity matches both the action and the
        // Uri. This lets callers test before launching instead of catching
        // ActivityNotFoundException.
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvable;
    }

    /**
     * 申请获得权限
     *
     * @param context 上下文
     */
    public static void ensurePermissionOrLaunch(Context context) {
        long startTime = System.currentTimeMillis();
        // When the permission is granted, the action's activity is started right away. Otherwise
        // only an Activity context can show the permission dialog, so any other context makes the
        // call do nothing.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // 已经获得权限，直接跳转
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // There is no try/catch here, so an action with no handler throws to the caller.
            context.startActivity(intent);
        } else {
            // 没有获得权限，如果是Activity的Context，则弹出申请权限界面
            if (context instanceof Activity) {
                // Request code 1001 is what the Activity's onRequestPermissionsResult receives for
                // this request.
                ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名称
     *
     * @param context 上下文
     * @return 进程名称
     */
    public static String getCurrentProcessName(Context context) {
        // Tries several sources in order and returns the first name found:
        // Application.getProcessName on API 28 and above, then the first line of a file whose path
        // contains the pid, then the ActivityManager list of running processes, and last
        // reflection. Reflection is used only when that list is null.
        long startTime = System.currentTimeMillis();

        // 只有28以上才有，不用反射了
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012802L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        // 读取文件的方法，可能会出错
        try {
            // The pid is placed between two decoded parts of the path, so each process reads its
            // own entry.
            String filePath = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(filePath)));
            // readLine returns null on an empty file, and the NullPointerException that follows is
            // caught below like any read error. trim removes trailing whitespace and padding from
            // the line.
            String fileProcessName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(fileProcessName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012802L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fileProcessName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 借助ActivityManager的方法，貌似也可能拿不到
        int myPid = android.os.Process.myPid();
        // Comparing pids below picks this process out of all of the app's running processes.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 可能会被拦截导致为空
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // If the list is not null but has no entry for this pid, the method returns null at once
        // without trying reflection.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    String runningProcessName = processInfo.processName;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012802L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return runningProcessName;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // 反射获取
            String reflectedName = getReflectedProcessName();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reflectedName;
        }
    }


    /**
     * 获取指定包名的程序的logo资源ID
     *
     * @param context     上下文
     * @param packageName 包名
     * @return logo 资源ID
     */
    public static int getAppIconResId(Context context, String packageName) {
        // Returns the icon resource id from the package's ApplicationInfo. That id only has
        // meaning against that package's own resources. 0 covers null input, an unknown package
        // and any failure, and it is also the field's value when the app declares no icon.
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        try {
            int iconResId = context.getPackageManager().getApplicationInfo(packageName,
                    0).icon;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iconResId;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
            // 内存不足时返回0
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 启动第三方应用；
     *
     * @param context     上下文
     * @param packageName 第三方应用包名
     * @return 返回true，启动成功
     */
    public static boolean launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. Any exception from the lookup or from the start makes the method
        // return false.
        long startTime = System.currentTimeMillis();

        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 判断应用是否安装
     *
     * @param context     上下文
     * @param packageName 程序包名
     * @return 是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package this app cannot see. The
        // exception is swallowed, which leaves packageInfo null and the answer false.
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignore) {
        }
        boolean installed = packageInfo != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }

    /**
     * 判断拥有该组件名的Activity是否存在
     *
     * @param context 上下文
     * @param name    组件
     * @return 是否存在
     */
    public static boolean isActivityAvailable(Context context, ComponentName name) {
        // Returns false for null input or any exception, and true only when PackageManager returns
        // at least one match.
        long startTime = System.currentTimeMillis();
        if (context == null || name == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(name);
            // The intent names only an explicit component, so the query can match at most that
            // activity. A non-empty list therefore means the component exists.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012802L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取应用的首次安装时间
     *
     * @param context 上下文
     * @return 应用的首次安装时间
     */
    public static long getFirstInstallTime(Context context) {
        // Returns the cached value once it is set. Otherwise it reads this app's own PackageInfo,
        // logs the first-install and last-update times, and caches firstInstallTime. If the lookup
        // fails the cache stays 0, so the method returns 0 and tries again on the next call.
        long startTime = System.currentTimeMillis();

        if (cachedFirstInstallTime != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedFirstInstallTime;
    }

    /**
     * 获取所有非系统应用的包名
     *
     * @param context 上下文
     * @return 包名数组
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        // A null context gives null rather than an empty list, so callers must handle both. The
        // list holds only the packages that getInstalledPackages makes visible to this app.
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Bit test on the flags: a package is kept only when the FLAG_SYSTEM bit is clear. For
            // example, flags 0x1 & FLAG_SYSTEM (0x1) gives 1 and the package is dropped, while
            // flags 0x0 gives 0 and it is kept.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // 是非系统应用，放行
                packageNames.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNames;
    }

    /**
     * 获取应用名称
     *
     * @param context 上下文
     * @param info    应用信息
     * @return 应用名称
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        // Returns an empty string, never null, for null input or a null label. loadLabel falls
        // back to the package name when the app declares no label.
        long startTime = System.currentTimeMillis();
        String label = "";

        if (context != null && info != null) {
            PackageManager pm = context.getPackageManager();
            CharSequence labelSequence = info.loadLabel(pm);
            if (labelSequence != null) {
                label = labelSequence.toString();
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 获取可以启动应用的Intent
     *
     * @param packageName 应用包名
     * @return 应用的启动Intent
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        // The arguments come in the order package, then context, the reverse of the other helpers.
        // Returns null for null input or when the package has no launcher entry.
        long startTime = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntent;
    }

    /**
     * 获取应用的图标
     *
     * @param context      上下文
     * @param packageName  应用包名
     * @return 应用的图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Unlike getAppIconResId, this loads the Drawable itself. loadIcon substitutes the default
        // icon when the app declares none, so null here means bad input, an unknown package,
        // another exception or running out of memory.
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
            // 如果加载Drawable的时候内存不足，则返回空
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 以新任务安全地启动固定Action的Activity
     */
    public static void startNewTaskAction(Context context) {
        long startTime = System.currentTimeMillis();
        Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces the flags instead of adding to them, which has the same effect on this
        // new intent. Going through startActivitySafely means a failed start is swallowed and the
        // caller gets no signal.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, launchIntent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反射获取进程名称
     *
     * @return 进程名称
     */
    public static String getReflectedProcessName() {
        // Returns null unless the reflected call produces a String.
        long startTime = System.currentTimeMillis();
        String processName = null;
        try {
            // Passing initialize=false loads the decoded class without running its static
            // initializer. The named no-argument method is then made accessible and called with a
            // null receiver, as a static method.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignore) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * 以本应用包名拼接Uri并打开，无法响应时换用备用Uri
     *
     * @param context 上下文
     */
    public static void openOwnPackageWithFallback(Context context) {
        // Builds a Uri from a decoded prefix plus this app's package name. If no activity resolves
        // it, the same intent is tried again with a second decoded prefix. If that one does not
        // resolve either, nothing is started and the caller is not told.
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // Setting the flags again gives the same value as before. Because resolveActivity is
            // checked before any start, the catch in startActivitySafely is only a last guard.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定包名的版本名称
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        // Returns an empty string for an unknown package or any failure. A package with no
        // declared versionName yields null from the field, and that null is returned as it is.
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * 打开网址
     *
     * @param context 上下文
     * @param url     网址
     * @return 是否成功
     */
    public static boolean openUri(Context context, String url) {
        // Returns false for a null url or when starting the activity throws, and true once
        // startActivity returns.
        long startTime = System.currentTimeMillis();
        boolean opened = false;
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return opened;
        }
        // Uri.parse does not validate the string, so a malformed url still produces a Uri. It
        // fails only at startActivity, which the catch below turns into false.
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return opened;
    }

    /**
     * 获取应用图标
     *
     * @param context 上下文
     * @param info    应用信息
     * @return 应用图标
     */
    public static Drawable getAppIconDrawable(Context context, ApplicationInfo info) {
        // Returns null only for null input. Otherwise loadIcon returns the app's icon or the
        // system default icon.
        long startTime = System.currentTimeMillis();
        if (context == null || info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Drawable icon = info.loadIcon(packageManager);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * 获取指定包名对应的程序的Version Code
     *
     * @param context     上下文
     * @param packageName 包名
     * @return Version Code
     */
    public static int getVersionCode(Context context, String packageName) {
        // Reads the int versionCode field, which holds only the low 32 bits of the version code. 0
        // stands for an unknown package or any failure.
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 为文件创建带读取授权的Intent；文件不存在时不设置数据
     *
     * @param context 上下文
     * @param file    文件
     * @return Intent
     */
    public static Intent createFileIntent(Context context, File file) {
        // Always returns an intent with the decoded action plus the NEW_TASK and read-grant flags.
        // Data and type are set only when the context is not null and the file exists and is a
        // regular file.
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the FileProvider content Uri
        // set below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (context != null && file.exists() && file.isFile()) {
            Uri fileUri;
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a decoded suffix. It must match a
                // provider declared in the manifest, and the file must lie under that provider's
                // configured paths, or getUriForFile throws IllegalArgumentException to the
                // caller.
                fileUri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            intent.setDataAndType(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012802L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * 以传入的参数拼接Uri并打开，无法响应时换用备用Uri
     *
     * @param context 上下文
     * @param uri     拼接到Uri后面的内容
     */
    public static void openUriWithFallback(Context context, String uri) {
        // Uses the same two-step resolution as openOwnPackageWithFallback, but appends the
        // caller's string as given instead of the package name. When neither Uri resolves, nothing
        // is started.
        long startTime = System.currentTimeMillis();
        Uri targetUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(targetUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取应用名称
     *
     * @param context     上下文
     * @param packageName 应用包
     * @return 应用名称
     */
    public static String getAppName(Context context, String packageName) {
        // Any failure, including an unknown package, leaves the result as the empty string.
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * @param context 尽量用ApplicationContext
     * @param file    文件
     */
    public static boolean openFile(Context context, File file) {
        // Returns whether the start request was accepted. The intent is built by createFileIntent,
        // so a missing file yields an intent without data.
        long startTime = System.currentTimeMillis();
        Intent intent = createFileIntent(context, file);
        // The start uses the application context. That works because createFileIntent always sets
        // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs.
        boolean started = startActivitySafely(context.getApplicationContext(), intent);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012802L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

}
