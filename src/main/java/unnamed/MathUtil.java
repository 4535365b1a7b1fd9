package unnamed;

/**
 * 数值的下限
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** value 与 min 中较大的一个 */
    public static int atLeast(int value, int min) {
        return Math.max(value, min);
    }
}
