/*
 * On Android API level 26 only, clears the screen orientation an activity holds when a static
 * ActivityInfo check, run against the activity's styled attributes, says it should be cleared.
 * fixOrientation runs the check first and does the reset only if the check returns true. Both
 * steps work by reflection and swallow their own failures.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {


    public static void fixOrientation(Activity activity) {
        // The && short-circuits, so the reflective check is skipped entirely on every other API
        // level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && needsOrientationReset(activity)) {
            resetOrientation(activity);
        }
    }

    private static boolean needsOrientationReset(Activity activity) {
        boolean result = false;

        try {
            // 通过反射获取样式属性数组
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get(null);

            // 获取当前窗体主题
            final TypedArray typedArray = activity.obtainStyledAttributes(styleableRes);

            // 通过反射调用 ActivityInfo 的静态判断方法
            final Method m = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TypedArray.class);
            m.setAccessible(true);
            // Any failure in lookup, cast or invocation lands in the catch and leaves result
            // false, so no reset follows.
            result = (boolean) m.invoke(null, typedArray);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static boolean resetOrientation(Activity activity) {
        try {
            final Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final ActivityInfo o = (ActivityInfo) field.get(activity);
            // Changes the ActivityInfo object read from the activity in place, so the field itself
            // never needs to be written back.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            // fixOrientation ignores this boolean; it only reports whether the reflective steps
            // succeeded.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
