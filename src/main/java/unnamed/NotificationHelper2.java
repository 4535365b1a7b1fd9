/*
 * Reports whether the app may post notifications and opens the system screen where the user can
 * change that. isNotificationEnabled picks one of three paths by SDK level: below 19 it answers
 * true, from 19 to 23 it asks AppOpsManager by reflection, and from 24 on it asks
 * NotificationManagerCompat. openAppNotificationSettings builds an Intent whose action and data or
 * extras depend on isTargetModel and then on the SDK level, and starts it. Each method times
 * itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {

    /**
     * Both member names are decoded once, at class initialization, and are used only by the SDK 19
     * to 23 branch.
     */
    private static final String reflectedMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reflectedFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The annotation only silences lint about calls above the minimum SDK; the runtime SDK_INT
     * checks below decide which calls run.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long t0 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 19) {
            long t1 = System.currentTimeMillis();
            long diff = t1 - t0;
            // The elapsed time is compared with a fixed threshold, and the message is printed only
            // when that threshold is exceeded.
            if(diff>1716202012519L) {
                System.out.println(diff + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Below SDK 19 no check is made, and notifications are reported as enabled.
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            // If the lookup yields null, invoking the instance method on null throws
            // NullPointerException inside the try, and the catch turns it into false.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class<?> appOpsClass = null;
            // AppOpsManager is queried by reflection: a static int field is passed to an (int, int, String) method
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method reflectedMethod = appOpsClass.getMethod(reflectedMethodName, Integer.TYPE,
                        Integer.TYPE, String.class);
                Field reflectedField = appOpsClass.getDeclaredField(reflectedFieldName);

                // For a static field, Field.get ignores its argument, so passing Integer.class has
                // no effect on the value read.
                int value = (Integer) reflectedField.get(Integer.class);
                // The returned mode is unboxed and compared with MODE_ALLOWED, so any other mode
                // gives false.
                boolean r1 = ((Integer) reflectedMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                long t1 = System.currentTimeMillis();
                long diff = t1 - t0;
                if(diff>1716202012519L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r1;
            } catch (Exception e) {
                e.printStackTrace();
                long t1 = System.currentTimeMillis();
                long diff = t1 - t0;
                if(diff>1716202012519L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

        } else {
            // From SDK 24 on, the support library answers directly and no reflection is used.
            boolean r2 = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long t2 = System.currentTimeMillis();
            long diff = t2 - t0;
            if(diff>1716202012519L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r2;
        }
    }

    public static void openAppNotificationSettings(Context context) {
        long t0 = System.currentTimeMillis();
        Intent intent = new Intent();
        // NEW_TASK lets startActivity succeed when the context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check takes precedence, so a matching device uses this action and data on
        // every SDK level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                // 8.0 impl
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > 21) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
        long t1 = System.currentTimeMillis();
        long diff = t1 - t0;
        if(diff>1716202012519L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static boolean isTargetModel() {
        long t0 = System.currentTimeMillis();
        // equals is called on the decoded string, so a null Build.MODEL yields false rather than
        // throwing. The match is exact and case-sensitive.
        boolean r3 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long t1 = System.currentTimeMillis();
        long diff = t1 - t0;
        if(diff>1716202012519L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r3;
    }

}
