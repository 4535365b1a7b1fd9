package unnamed;

/**
 * 日志：交给 AppLogger
 */
public final class LogUtil {

    private LogUtil() {
    }

    /** 长文本调试日志，分段输出 */
    public static void debugLong(String tag, String message) {
        AppLogger.debugLong(tag, message);
    }

    /** 错误日志 */
    public static void eT(String tag, String message) {
        AppLogger.error(tag, message);
    }
}
