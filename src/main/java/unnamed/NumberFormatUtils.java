/*
 * Static helpers that turn numbers into display strings and run small numeric checks: three
 * String.format wrappers, a size formatter based on 1024, a digits-only check, an int maximum and
 * a one-decimal rounder. The methods share no state. Format patterns and unit suffixes are decoded
 * through StringDecoder.decode on every call.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {
    public static String formatDouble(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // String.format without a Locale uses the default locale, so the decimal separator can
        // vary by device. formatDoubleText and formatDoubleValue have exactly the same body as
        // this method.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return format;
        }
        return format;
    }

    // Divides by 1024 until the value drops below 1 and appends the unit of that step.
    public static String formatSize(double size, int scale) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below 1024 the raw double is returned unrounded with a suffix and scale is ignored; for
        // example, 512 gives "512.0" plus the suffix. Negative sizes also land here.
        double kb = size / 1024.0d;
        if (kb < 1.0d) {
            String result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012518L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            return result;
        }
        // Each tier returns the previous quotient, which is the last one still at least 1. For
        // example, size 1536 with scale 2 gives kb 1.5 and an mb under 1, so the result is "1.50"
        // plus the suffix for that step.
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            // Double.toString first yields the shortest decimal text of kb. Half-up rounding (mode
            // 4) then works on that text rather than on the exact binary value; the mb and gb
            // tiers do the same.
            String result = new BigDecimal(Double.toString(kb)).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012518L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            return result;
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            String result = new BigDecimal(Double.toString(mb)).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716202012518L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            return result;
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            String result = new BigDecimal(Double.toString(gb)).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012518L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            return result;
        }
        // Any size of 1024 GB or more stays in this last tier, however large. Unlike the tiers
        // above, this BigDecimal is built from the double itself, so rounding sees its exact
        // binary value, which can differ from the decimal text at a half-way digit.
        BigDecimal scaled = new BigDecimal(tb).setScale(scale, 4);
        String result = scaled.toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1716202012518L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    public static boolean isNumeric(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null is rejected, but an empty string skips the loop and returns true.
        if (text == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012518L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only 0-9. Signs and points
            // are not allowed, so "-1" and "1.5" return false.
            if (!Character.isDigit(text.charAt(i))) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012518L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                return false;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012518L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    public static String formatDoubleText(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return format;
        }
        return format;
    }

    public static String formatDoubleValue(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return format;
        }
        return format;
    }

    public static int max(int[] values) {
        long currentTimeMillis = System.currentTimeMillis();
        // Precondition: the array has at least one element; an empty array throws
        // ArrayIndexOutOfBoundsException and null throws NullPointerException. Starting from
        // values[0] means index 0 is compared with itself once, which changes nothing. For
        // example, {3, 9, 2} returns 9.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return max;
        }
        return max;
    }

    public static double roundToOneDecimal(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value before half-up rounding. So 0.25
        // becomes 0.3, but 0.15, which is stored as slightly below 0.15, becomes 0.1.
        double doubleValue = new BigDecimal(value).setScale(1, 4).doubleValue();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return doubleValue;
        }
        return doubleValue;
    }
}
