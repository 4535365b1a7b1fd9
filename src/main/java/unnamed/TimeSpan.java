/*
 * Formats a span in milliseconds as days, hours, minutes and seconds, with a label after each
 * number.
 */
package unnamed;

import java.util.Date;

public class TimeSpan {

    private TimeSpan() {}

    public static String between(Date s, Date e) {
        // The span is end minus start. If e is before s, each part is zero or negative, e.g.
        // -61000 ms gives 0, 0, -1, -1.
        long diffMs = e.getTime() - s.getTime();
        return format(diffMs);
    }

    /**
     * For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second; leftover milliseconds
     * are dropped.
     */
    public static String format(long totalMs) {
        // 计算差多少天
        long day = totalMs / (1000 * 60 * 60 * 24);
        // 计算差多少小时
        long hour = totalMs % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        // 计算差多少分钟
        long min = totalMs % (1000 * 60 * 60) / (1000 * 60);
        // 计算差多少秒
        long sec = totalMs % (1000 * 60) / 1000;
        return day + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
