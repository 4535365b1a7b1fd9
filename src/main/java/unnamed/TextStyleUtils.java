/*
 * Changes how a TextView's text is painted by mutating the Paint returned from getPaint: fake bold
 * on or off, a strike-through flag set, and stroke widths. The four stroke presets pass the fixed
 * widths 4, 3, 2 and 1 to applyStrokeWidth, which also switches the paint to FILL_AND_STROKE.
 * clearStroke sets width 0 but keeps that style. Each change stays on the view's paint until
 * another call resets it.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtils {

    /**
     * Uses Paint's synthesized fake-bold drawing, so it works on a typeface that has no bold
     * variant.
     */
    public static void applyBold(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    textView.getPaint().setFakeBoldText(true);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Turns off only fake bold; a bold typeface set elsewhere stays bold.
     */
    public static void removeBold(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    textView.getPaint().setFakeBoldText(false);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }


    /**
     * setFlags assigns the full flag set, so afterwards the paint carries exactly strike-through
     * and anti-aliasing. A fake-bold flag set earlier by applyBold is cleared by this call, and
     * any underline flag is cleared too.
     */
    public static void applyStrikeThrough(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Width 4, the widest of the four presets; each preset differs only in the width it passes.
     */
    public static void applyHeavyStroke(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    applyStrokeWidth(textView, 4);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    public static void applyMediumStroke(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    applyStrokeWidth(textView, 3);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    public static void applyLightStroke(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    applyStrokeWidth(textView, 2);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Width 1, the narrowest preset above zero.
     */
    public static void applyThinStroke(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    applyStrokeWidth(textView, 1);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Has the same effect as applyStrokeWidth(textView, 0): the width drops to zero, but the style
     * is not set back to FILL.
     */
    public static void clearStroke(TextView textView) {
        
                    long startTime = System.currentTimeMillis();
                    textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                    textView.getPaint().setStrokeWidth(0);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

    /**
     * Clamps negative widths to 0, so -3 becomes 0. The width is in raw pixels, not scaled for
     * screen density. FILL_AND_STROKE draws the outline over the fill, which thickens the glyphs
     * as the width grows.
     */
    public static void applyStrokeWidth(TextView textView, int width) {
        
                    long startTime = System.currentTimeMillis();
                    if (width < 0) {
                        width = 0;
                    }
                    textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                    textView.getPaint().setStrokeWidth(width);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012801L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }

}
