/*
 * Static int conversions. Each one forwards its float argument to a single DensityUtils method and
 * returns that method's result without change.
 */
package unnamed;

public class DensityUtils2 {
    public static int dpToPx(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // dpToPx returns DensityUtils.pxToDp of the argument, so callers get whatever conversion
        // that method applies.
        int pxToDp = DensityUtils.pxToDp(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012520L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxToDp;
    }

    public static int spToPx(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // spToPx returns DensityUtils.dpToPx of the argument, with no further scaling applied
        // here.
        int dpToPx = DensityUtils.dpToPx(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012520L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }
}
