package unnamed;

/**
 * 计数记录：当天次数、累计次数、最近一次的时间（毫秒）；跨天后当天次数从 1 重新计
 */
public class DailyUsage {

    public int dailyCount;
    public int totalCount;
    public long lastTime;

    /** 当天已展示的次数 */
    public int getShowCount() {
        return dailyCount;
    }
}
