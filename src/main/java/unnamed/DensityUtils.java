/*
 * Converts between pixels and density-independent pixels using the system display density, read
 * once when the class loads; both conversions round by adding 0.5 before the int cast truncates
 * the result.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * Stays 1.0 when no system Resources are available, so both conversions then just round the
     * input.
     */
    private static float density = 1.0f;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // With density 3.0, 100 px gives 33.33 + 0.5 = 33.83, which truncates to 33 dp.
        int i = (int) (pxValue / density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        int i = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
