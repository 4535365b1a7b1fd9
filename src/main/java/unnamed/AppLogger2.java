/*
 * Gates log output on a debug flag that is read once when the class loads. debug, info and warn
 * pass through to LogPrinter, while error writes straight to android.util.Log under TAG.
 */
package unnamed;

import android.util.Log;

/**
 *  * Logger的管理类
 * 类的作用：输出日志
 *
 */
public class AppLogger2 {
    //Log输出的TAG
    public static final String TAG =StringDecoder.decode(new byte[] {}
    ,new byte[] {});
    public final static boolean DEBUG = DebugConfig.isDebug();

    public static void debug(String logStr) {
        if (DEBUG) LogPrinter.debug(logStr);
    }

    public static void info(String logStr) {
        if (DEBUG)	LogPrinter.info(logStr);
    }

    public static void warn(String logStr) {
        if (DEBUG) LogPrinter.warn(logStr);
    }

    public static void error(String logStr) {
        if (DEBUG) Log.e(TAG,logStr);
    }
}
