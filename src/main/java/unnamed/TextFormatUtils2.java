/*
 * Static helpers that build styled text for TextViews and format numbers as short strings. The
 * span helpers combine the inputs and attach size, color or strikethrough spans over computed
 * ranges. The number helpers round to two decimals or scale large counts before formatting with a
 * decoded pattern. setEllipsizedText hard-wraps text to a pixel width by measuring each character
 * with the view's Paint, and setWrappedText passes width zero so that the width is taken from the
 * view itself.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatUtils2 {
    public static SpannableStringBuilder sizedText(CharSequence text, int size) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(SpannableString.valueOf(text));
        // Spans are set only when the result has more than one character, so empty or
        // single-character text comes back unstyled.
        if (spannable.length() > 1) {
            spannable.setSpan(new AbsoluteSizeSpan(size), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * text gets textSize over [0, text.length) and label gets labelSize over the rest; e.g. text
     * "12" and label "kg" give spans 0..2 and 2..4.
     */
    public static SpannableStringBuilder concatSized(CharSequence text, int textSize,
                                                     CharSequence label, int labelSize) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(SpannableString.valueOf(text))
                .append(SpannableString.valueOf(label));
        if (spannable.length() > 1) {
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(textSize);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(labelSize);
            spannable.setSpan(sizeSpan1, 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(sizeSpan2, text.length(), spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Matcher.matches requires the whole string to match the decoded pattern, not just a part of
     * it, and the pattern is recompiled on every call.
     */
    public static boolean matches2(String string) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern p = Pattern.compile(pattern);
        java.util.regex.Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * Inserts newlines wherever the next character would push the measured line past width, and
     * adds no ellipsis.
     */
    public static void setEllipsizedText(TextView view, String text, int width) {
        String content = cleanText(text);
        Paint textPaint = view.getPaint();
        // A zero width means none was supplied, so the raw text is set and measured unconstrained,
        // and the width becomes the measured width minus the horizontal padding.
        if (width == 0) {
            view.setText(text);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, widthSpec);
            width = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }
        // A non-positive width leaves the raw, uncleaned text in the view.
        if ((int) width <= 0) {
            view.setText(text);
            return;
        }
        // Carriage returns are dropped first, so CRLF input splits into the same lines as plain
        // newlines.
        String[] lines = content.replaceAll("\r", "").split("\n");
        final StringBuilder result = new StringBuilder();
        float currentX;
        char ch;
        for (String line : lines) {
            // Lines that fit are copied whole, and wider lines are broken character by character.
            if (textPaint.measureText(line) <= width) {
                result.append(line);
            } else {
                currentX = 0;
                for (int i = 0; i != line.length(); ++i) {
                    ch = line.charAt(i);
                    float charWidth = textPaint.measureText(String.valueOf(ch));
                    currentX += charWidth;
                    // a character wider than the whole line still gets a line of its own
                    if (currentX <= width || currentX == charWidth) {
                        result.append(ch);
                    } else {
                        result.append("\n");
                        // Stepping i back retries the same character on the fresh line with
                        // currentX at zero. E.g. with width 100 and 40-pixel characters, the third
                        // reaches 120, so a newline goes in and it restarts at 40.
                        --i;
                        currentX = 0;
                    }
                }
            }
            // Every source line is followed by a newline, including the last one.
            result.append("\n");
        }
        // cleanText trims its result, so content does not end in a newline here and the final
        // newline is removed.
        if (!content.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        view.setText(result.toString());
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so 2.675,
     * stored slightly below 2.675, rounds to 2.67.
     */
    public static CharSequence formatDecimal(double d) {
        BigDecimal b = new BigDecimal(d);
        return trimZeroDecimal(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * String.valueOf(double) always has a fractional part, such as "3.0". When the string ends
     * with the decoded suffix, (int) d truncates the value toward zero.
     */
    public static String trimZeroDecimal(double d) {
        String str = String.valueOf(d);
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (str.endsWith(str2)) {
            int i = (int) d;
            return String.valueOf(i);
        }
        return str;
    }

    /**
     * Values of 10000 and above are divided by 10000, so 25000 becomes 2.5 before formatting, and
     * smaller values return unchanged. Unparsable input, null included, is logged and returns an
     * empty string.
     */
    public static String formatWan(String n) {
        try {
            int i = Integer.parseInt(n);
            if (i >= 10000) {
                double result = (double) i / 10000;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
            return n;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The strikethrough covers only text2, from text1.length() to the end; e.g. "ab" and "cd"
     * strike positions 2..4.
     */
    public static CharSequence strikeConcat(CharSequence text1, CharSequence text2) {
        CharSequence content = "" + text1 + text2;
        if (content.length() > 1) {
            SpannableString spanString = new SpannableString(content);
            StrikethroughSpan span = new StrikethroughSpan();
            spanString.setSpan(span, text1.length(), content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanString;
        }
        return content;
    }

    /**
     * index splits the colors: [0, index) gets color1 and [index, length) gets color2. index must
     * lie within 0..length, or setSpan throws.
     */
    public static SpannableStringBuilder colorSplit(CharSequence text1, int index, int color1,
                                                    int color2) {
        SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(text1);
        if (text1.length() > 1) {
            ForegroundColorSpan color1Span = new ForegroundColorSpan(color1);
            ForegroundColorSpan color2Span = new ForegroundColorSpan(color2);
            spannable.setSpan(color1Span, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(color2Span, index, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Zero, negatives and NaN all fail d > 0 and become 0 before rounding.
     */
    public static CharSequence formatNonNegative(double d) {
        double number;
        if (d > 0) {
            number = d;
        } else {
            number = 0D;
        }
        return trimZeroDecimal(new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Thresholds are checked from the largest down, so 2500000 uses the million divisor and gives
     * 2.5, while 25000 uses the ten-thousand divisor and also gives 2.5 with the other pattern.
     */
    public static String formatCount(String n) {
        try {
            int i = Integer.parseInt(n);
            if (i >= 1000000) {
                double result = (double) i / 1000000;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            } else if (i >= 10000) {
                double result = (double) i / 10000;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
            return n;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Applies four decoded regex replacements in sequence, each seeing the previous output. It
     * then removes every match of a fifth pattern and trims the surrounding whitespace.
     */
    public static String cleanText(String src) {
        String text = src.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern p = Pattern.compile(pattern);
        java.util.regex.Matcher m = p.matcher(text);
        return m.replaceAll("").trim();
    }

    /**
     * Width zero makes setEllipsizedText measure the view itself.
     */
    public static void setWrappedText(TextView view, String text) {
        setEllipsizedText(view, text, 0);
    }
}
