package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/***
 * 颜色工具
 */
public class ColorUtils2 {

    /**
     * 颜色混合
     *
     * @param color1 颜色
     * @param color2 颜色
     * @param ratio  混合比例，0 为 color1，1 为 color2
     * @return 混合后的颜色
     */
    public static
    @ColorInt
    int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        final float clampedRatio = TextFormatUtils.clampFloat(ratio, 0.0F, 1.0F);
        final int alpha1 = Color.alpha(color1);
        final int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        final int red1 = Color.red(color1);
        final int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        final int green1 = Color.green(color1);
        final int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        final int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }

    /**
     * 将颜色的透明度设为 0xFF * newAlpha
     *
     * @param color    原颜色
     * @param newAlpha 透明度比例
     * @return 设置透明度后的颜色
     */
    public static
    @ColorInt
    int multiplyAlpha(@ColorInt int color, float newAlpha) {
        return applyAlpha(color, newAlpha, true);
    }

    /**
     * 应用透明度
     *
     * @param color    颜色
     * @param newAlpha 透明度比例
     * @param multiply 为 true 时以 0xFF 为基数直接设置透明度，否则与原透明度相乘
     * @return 应用透明度后的颜色
     */
    public static
    @ColorInt
    int applyAlpha(@ColorInt int color, float newAlpha, boolean multiply) {
        // 提取透明通道（第32-24位）
        final int originalAlpha = !multiply ? 0xFF & (color >> 24) : 0xFF;

        final int computedAlpha = (int) (originalAlpha * newAlpha);

        // 保留 RGB，将计算出的透明度写回最高 8 位
        return (color & 0xFFFFFF) | (computedAlpha << 24);
    }

    /**
     * 色彩转换成 字符串
     *
     * @param color 颜色
     * @return 字符串
     */
    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), color);
    }
}
