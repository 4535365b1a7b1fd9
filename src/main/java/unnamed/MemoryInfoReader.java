/*
 * Reads memory statistics for the current process and formats them as text. It also offers a
 * separate static helper that detaches an input method manager from an activity's window. The
 * constructor prepares a reflective method, the system service and this process's pid.
 * readMemoryInfo invokes that method, and describeMemory joins its result with Java and native
 * heap figures. If any constructor step fails, the method field stays null and describeMemory
 * returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoReader {

    // 反射获取的方法
    private Method getMemoryInfoMethod = null;
    /**
     * This is the receiver for the reflective call; processIds holds only this process's pid, so
     * at most one MemoryInfo comes back.
     */
    private ActivityManager activityManager = null;
    private int[] processIds = null;

    public MemoryInfoReader(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            processIds = new int[]{android.os.Process.myPid()};
            // Any failure here is swallowed. Fields set before the failing step keep their values,
            // and a null getMemoryInfoMethod makes every later read return null.
            getMemoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception e) {
        }
    }

    /**
     * 修复 Android 内存泄露问题
     */
    public static void fixInputMethodLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        // Pre-decrementing runs the body with fixCount 4, 3, 2 and 1, so there are at most four
        // attempts; a thrown exception simply starts the next attempt.
        int fixCount = 5;
        while (--fixCount != 0) {
            try {
                InputMethodManager im = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (im != null) {
                    Method m = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (m != null) {
                        m.invoke(im, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field f_dispatcher = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (f_dispatcher != null) {
                        f_dispatcher.setAccessible(true);
                        // Setting the private field to null drops the manager's reference, and the
                        // loop stops after the first attempt that reaches this point.
                        f_dispatcher.set(im, null);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 读取内存信息
     */
    private Debug.MemoryInfo readMemoryInfo() {
        if (getMemoryInfoMethod != null) {
            try {
                Object arrayOfMemInfo[] = (Object[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{processIds});
                if (arrayOfMemInfo != null && arrayOfMemInfo.length > 0) {
                    // Only the first element is used, matching the single pid requested; an
                    // exception or an empty array gives null.
                    return (android.os.Debug.MemoryInfo) arrayOfMemInfo[0];
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 获取内存信息描述
     */
    public String describeMemory() {
        String desc = null;
        Debug.MemoryInfo memInfo = readMemoryInfo();
        if (memInfo != null) {
            String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPss;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikSharedDirty;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPrivateDirty;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePss;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativeSharedDirty;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePrivateDirty;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPss;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherSharedDirty;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPrivateDirty;
            content += StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemorty = Runtime.getRuntime().freeMemory();
            // Java heap figures use float division. Total and used memory are shown in megabytes
            // and free memory in kilobytes; for example, a totalMemory of 33554432 bytes prints as
            // 32.0.
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMemory / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMemory - freeMemorty) / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + freeMemorty / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024 and turns native heap byte counts into
            // kilobytes; 8388608 bytes becomes 8192.
            long nativeMax = Debug.getNativeHeapSize() >> 10;
            long nativeTotal = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeMax;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeTotal;
            content += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeFree + StringDecoder.decode(new byte[]{}, new byte[]{});
            desc = content;
        }
        return desc;
    }
}
