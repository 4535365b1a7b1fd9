package unnamed;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

import com.blankj.utilcode.util.Utils;

/**
 * dimen 资源到像素的换算（取应用的 Resources，随屏幕密度换算）
 * 调用方以多个名字使用同一换算：整数像素的都取 getDimensionPixelSize，浮点像素的取 getDimension
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    private static Resources resources() {
        return Utils.getApp().getResources();
    }

    /** dimen 资源的整数像素值 */
    public static int getDimensionPixelSize(@DimenRes int id) {
        return resources().getDimensionPixelSize(id);
    }

    /** dimen 资源的浮点像素值 */
    public static float getDimension(@DimenRes int id) {
        return resources().getDimension(id);
    }

    public static float getDimenPixelFloat(@DimenRes int id) {
        return getDimension(id);
    }

    public static int toPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimen(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimenPixel(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPixel(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPixelSize(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int toPixelSize(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int dpToPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int dimenToPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDistance(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPixel(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPixelFromRes(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }
}
