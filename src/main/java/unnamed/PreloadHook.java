package unnamed;

/**
 * 正式广告位预加载开始时的钩子：记下本次进程第几次开始预加载，并上报开始时间
 */
public class PreloadHook {

    private static int startCount;

    public static synchronized void onStart() {
        startCount++;
        ReportUploader.sendKeyValue("preloadStart", startCount + ":" + System.currentTimeMillis());
    }
}
