package unnamed;

/**
 * 广告位配置请求耗时的统计：次数与总耗时，每次记录都上报
 */
public class AdCounter {

    private static int count;

    private static long totalDelay;

    public static synchronized void record(long delay) {
        count++;
        totalDelay += delay;
        ReportUploader.sendKeyValue("configDelay", delay);
    }

    public static synchronized int getCount() {
        return count;
    }

    /** 平均耗时（毫秒）；没有记录时为 0 */
    public static synchronized long getAverageDelay() {
        return count == 0 ? 0 : totalDelay / count;
    }
}
