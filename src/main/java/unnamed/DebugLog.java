package unnamed;

/**
 * 调试日志：按开关输出，错误与异常交给 {@link DebugLog2}
 */
public class DebugLog {

    /** 开关打开时输出调试日志 */
    public static void logIf(String msg, boolean enabled) {
        if (enabled) {
            DebugLog2.logDebug(msg);
        }
    }

    public static void logThrowable(Throwable t) {
        DebugLog2.logThrowable(t);
    }

    public static void logErrorText(String msg) {
        DebugLog2.logErrorText(msg);
    }
}
