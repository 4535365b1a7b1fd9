/*
 * Builds a GradientDrawable with equal corner radii that is either filled with the color or
 * outlined in it.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

public class RoundedDrawables {

    public static GradientDrawable createRoundedDrawable(int radiusDp, int color, boolean filled, int strokeDp) {
        long __lmw_start__ = System.currentTimeMillis();
        // Eight values are x/y radius pairs for the four corners; radiusDp is used as pixels with
        // no conversion, so 8 gives 8px corners.
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, radiusDp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerRadii);
        // Filled means a color fill with a zero-width stroke; otherwise the fill is 0 and a stroke
        // of strokeDp pixels is drawn in the color.
        drawable.setColor(filled ? color:0);
        drawable.setStroke(filled ? 0 : strokeDp, color);
        GradientDrawable result = drawable;
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202013720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
