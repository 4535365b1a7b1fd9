/*
 * Date and time helpers: they format and parse with SimpleDateFormat patterns, count days between
 * times, check whether two times fall on the same day, and take the minute of the hour from a
 * timestamp. Every formatting or parsing method creates its own SimpleDateFormat, so no formatter
 * instance is shared between threads. SimpleDateFormat and Calendar work in the default time zone,
 * while isSameDayRounded and minutesOfHour do plain arithmetic on epoch milliseconds, which counts
 * in UTC. formatServerTime and formatServerNow take the time from ClockProvider, and the other
 * "current" methods use new Date().
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
  /**
   * 解析字符串为毫秒时间戳
   *
   * @param dateString 日期字符串
   * @return 毫秒时间戳
   */
  public static long parseToMillis(String dateString) {
    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
    // Parsing starts at index 0. On text that does not match, parse returns null and getTime
    // throws NullPointerException.
    return sdf.parse(dateString, new ParsePosition(0)).getTime();
  }

  public static String formatServerTime(){
    return new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{})).format(ClockProvider.getInstance().now());
  }

  public static boolean isSameDay(long time1, long time2) {
    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
    // The two times count as the same when they format to identical text under the pattern in the
    // default time zone.
    String currentDate = sdf.format(time1);
    String lastUpdateDate = sdf.format(time2);
    return currentDate.equals(lastUpdateDate);
  }

  public static String formatCurrentDateTime() {
    Date now = new Date();
    return (new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}))).format(now);
  }

  /**
   * 将毫秒数转换成日期字符串
   *
   * @param millis 要转换的毫秒数
   * @return 格式化后的字符串
   */
  public static String formatDateMillis(long millis) {
    Date date = new Date(millis);
    SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
    return format.format(date);
  }

  /**
   * 获取日期相差天数
   *
   * @param date1 日期1
   * @param date2 日期2
   * @return 相差天数
   */
  public static int daysBetweenDates(Date date1, Date date2) {
    long msec = date2.getTime() - date1.getTime();
    // Integer division truncates toward zero: 36 hours gives 1, 23 hours gives 0, and minus 36
    // hours gives -1.
    return (int) (msec / (24 * 60 * 60 * 1000));
  }

  public static String formatDate(Date date) {
    return (new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}))).format(date);
  }

  public static Date parseDate(String dateString) {
    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
    return sdf.parse(dateString, new ParsePosition(0));
  }

  public static String formatCurrentDate() {
    Date now = new Date();
    return (new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}))).format(now);
  }

  private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
  private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

  public static boolean isSameDayRounded(long time1, long time2) {
    // Both times are floored to a UTC day boundary.
    long day1 = (time1 / DAY_MILLIS) * DAY_MILLIS;
    long day2 = (time2 / DAY_MILLIS) * DAY_MILLIS;

    // 四舍五入
    if ((time1 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
      day1 += DAY_MILLIS;
    }
    if ((time2 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
      day2 += DAY_MILLIS;
    }
    return day1 == day2;
  }

  public static String formatServerNow(){
    return new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{})).format(ClockProvider.getInstance().now());
  }

  /**
   * 将毫秒数转换成日期时间字符串
   *
   * @param millis 要转换的毫秒数
   * @return 格式化后的字符串
   */
  public static String formatDateTimeMillis(long millis) {
    Date date = new Date(millis);
    SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}));
    return format.format(date);
  }

  /** 获取某个时间戳在它所属的小时的分数 */
  public static String minutesOfHour(long timestamp) {
    // This is UTC arithmetic. For timestamp 5,430,000, dayStart is 0, hourStart is 3,600,000 and
    // the remainder is 1,830,000 ms, which gives "30".
    long dayStart = 86400000 * (timestamp / 86400000);
    long hourStart = 3600000 * ((timestamp - dayStart) / 3600000);
    long minutesOfHour = (timestamp - dayStart - hourStart) / 60000;
    return minutesOfHour + "";
  }

  public static String formatCurrentTime(){
    Date now = new Date();
    return (new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}))).format(now);
  }
  /**
   * Both times are reset to midnight in the default zone before subtracting, so the time of day is
   * ignored and the order does not matter. For example, 23:00 on one day and 01:00 two days later
   * gives 2.
   */
  public static long daysBetween(long time1, long time2) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(time1));
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(new Date(time2));
    cal2.set(Calendar.HOUR_OF_DAY, 0);
    cal2.set(Calendar.MINUTE, 0);
    cal2.set(Calendar.SECOND, 0);
    cal2.set(Calendar.MILLISECOND, 0);
    return Math.abs((cal2.getTime().getTime() - cal.getTime().getTime()) / (1000 * 60 * 60 * 24));
  }

  public static String formatDateTime(Date date) {
    return (new SimpleDateFormat(StringDecoder.decode(new byte[]{},  new byte[]{}))).format(date);
  }


  
}
