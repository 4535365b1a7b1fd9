/*
 * Parses, formats, shifts and compares dates given as Date objects, epoch millis or strings in a
 * DateStyle. String input usually goes through detectStyle, which tries each parseable DateStyle,
 * keeps those that consume the whole string and lets findClosestDate choose when several match;
 * the chosen style then drives parsing and, for the string add methods, formatting the result
 * back. All parsing and formatting share one non-lenient SimpleDateFormat per thread from
 * getFormatter. Parse and format failures are printed and turned into null, -1 or the input value
 * rather than thrown.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {

	private static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final Object FORMAT_LOCK = new Object();
	/**
	 * Each thread gets its own SimpleDateFormat, since that class keeps mutable state while
	 * parsing and formatting; getFormatter creates it on first use.
	 */
	private static final ThreadLocal<SimpleDateFormat> FORMATTER_CACHE = new ThreadLocal<>();


	/**
	 * A string that parses to exactly epoch millisecond 0 also gives false, because
	 * findClosestDate treats 0 as no result.
	 */
	public static boolean isDate(String dateString) {
		return dateString != null && detectStyle(dateString) != null;
	}

	public static String convertStyle(String source, DateStyle targetStyle) {
		DateStyle sourceStyle = detectStyle(source);
		return convertBetweenStyles(source, sourceStyle, targetStyle);
	}

	/**
	 * Returns null when either style is missing, for example when detectStyle recognised nothing.
	 */
	public static String convertBetweenStyles(String source, DateStyle sourceStyle, DateStyle targetStyle) {
		if (sourceStyle != null && targetStyle != null) {
			return reformat(source, sourceStyle.getValue(), targetStyle.getValue());
		}
		return null;
	}

	public static int getYear(Date date) {
		return getCalendarField(date, Calendar.YEAR);
	}

	public static int getMonth(Date date) {
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; a null date makes
		// getCalendarField return 0, so this returns 1.
		return getCalendarField(date, Calendar.MONTH) + 1;
	}

	public static int getDayOfMonth(Date date) {
		return getCalendarField(date, Calendar.DAY_OF_MONTH);
	}

	public static int getHour(Date date) {
		return getCalendarField(date, Calendar.HOUR_OF_DAY);
	}

	public static int getMinute(Date date) {
		return getCalendarField(date, Calendar.MINUTE);
	}

	public static int getSecond(Date date) {
		return getCalendarField(date, Calendar.SECOND);
	}

	public static Week getWeek(Date date) {
		Week week = null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps it onto cases 0
		// to 6.
		int weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		switch (weekNumber) {
			case 0:
				week = Week.SUNDAY;
				break;
			case 1:
				week = Week.MONDAY;
				break;
			case 2:
				week = Week.TUESDAY;
				break;
			case 3:
				week = Week.WEDNESDAY;
				break;
			case 4:
				week = Week.THURSDAY;
				break;
			case 5:
				week = Week.FRIDAY;
				break;
			case 6:
				week = Week.SATURDAY;
				break;
		}
		return week;
	}

	/**
	 * Both dates are round-tripped through the YYYY_MM_DD style's pattern, so only fields that
	 * pattern prints take part; if it holds just the date, 23:00 on one day and 01:00 the next
	 * count as 1. The absolute quotient makes argument order irrelevant, and a null date or a
	 * failed round trip gives -1.
	 */
	public static int daysDiff(Date early, Date late) {
		String earlyString = formatDate(early);
		String lateString = formatDate(late);
		Date end = parseWithStyle(earlyString, DateStyle.YYYY_MM_DD);
		Date start = parseWithStyle(lateString, DateStyle.YYYY_MM_DD);
		if (end != null && start != null) {
			long diff = start.getTime() - end.getTime();
			long millisecondsPerDay = 24 * 60 * 60 * 1000L;
			return (int) (Math.abs(diff / millisecondsPerDay));
		}
		return -1;
	}

	/**
	 * Formats the millis with the decoded pattern and parses the text back, so any field the
	 * pattern does not print is reset; if either step throws, the input is returned unchanged.
	 */
	public static long truncateToDay(long pTime) {
		try {
			SimpleDateFormat formatter = getFormatter(StringDecoder.decode(new byte[]{}, new byte[]{}));
			String timeStampText = formatter.format(new Date(pTime));
			Date date = formatter.parse(timeStampText);
			return date.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pTime;
	}

	public static int daysBetweenStrings(String early, String late) {
		return daysDiff(parseDateAuto(early), parseDateAuto(late));
	}

	/**
	 * Signed int arithmetic: early 172,800,000 and late 0 give 2, swapped they give -2, and
	 * partial days truncate toward zero, unlike the absolute count from daysDiff.
	 */
	public static int daysBetweenMillis(long early, long late) {
		return (int) ((early - late) / (24 * 60 * 60 * 1000));
	}

	public static long millisToDays(long millis) {
		return millis / (24 * 60 * 60 * 1000);
	}

	/**
	 * Each step divides by one unit and keeps the remainder for the next, dropping leftover
	 * milliseconds: 90,061,500 gives {1, 1, 1, 1}; a negative span gives non-positive parts
	 * because Java's % keeps the dividend's sign.
	 */
	public static long[] splitDuration(long interval) {
		long days = interval / (24 * 60 * 60 * 1000);
		interval = interval % (24 * 60 * 60 * 1000);
		long hours = interval / (60 * 60 * 1000);
		interval = interval % (60 * 60 * 1000);
		long minutes = interval / (60 * 1000);
		interval = interval % (60 * 1000);
		long seconds = interval / 1000;
		return new long[]{days, hours, minutes, seconds};
	}

	/**
	 * Calendar.add carries overflow into larger fields and clamps the day of month, and a negative
	 * value subtracts; a null date gives null instead of an exception.
	 */
	private static Date addFieldToDate(Date date, int field, int value) {
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(field, value);
			return calendar.getTime();
		}
		return null;
	}

	public static Date addYears(Date date, int years) {
		return addFieldToDate(date, Calendar.YEAR, years);
	}

	public static Date addMonths(Date date, int months) {
		return addFieldToDate(date, Calendar.MONTH, months);
	}

	public static Date addDays(Date date, int days) {
		return addFieldToDate(date, Calendar.DAY_OF_MONTH, days);
	}

	public static Date addHours(Date date, int hours) {
		return addFieldToDate(date, Calendar.HOUR_OF_DAY, hours);
	}

	public static Date addMinutes(Date date, int minutes) {
		return addFieldToDate(date, Calendar.MINUTE, minutes);
	}

	public static Date addSeconds(Date date, int seconds) {
		return addFieldToDate(date, Calendar.SECOND, seconds);
	}

	public static String formatDate(Date date) {
		return formatDateWithStyle(date, DateStyle.YYYY_MM_DD);
	}

	public static String formatTimeString(String input) {
		return convertStyle(input, DateStyle.HH_MM_SS);
	}

	public static String formatString(String input, DateStyle style) {
		return convertStyle(input, style);
	}

	public static String formatDateWithStyle(Date date, DateStyle style) {
		if (style != null) {
			return formatWithPattern(date, style.getValue());
		}
		return null;
	}

	public static String formatAsDate(String input) {
		return convertStyle(input, DateStyle.YYYY_MM_DD);
	}

	public static String formatAsTime(Date date) {
		return formatDateWithStyle(date, DateStyle.HH_MM_SS);
	}

	public static Date parseDateAuto(String dateString) {
		DateStyle style = detectStyle(dateString);
		return parseWithStyle(dateString, style);
	}

	public static Date parseWithStyle(String dateString, DateStyle style) {
		if (style != null) {
			return parseDate(dateString, style.getValue());
		}
		return null;
	}

	public static Week getWeekOf(String dateString) {
		Week week = null;
		DateStyle dateWithStyle = detectStyle(dateString);
		if (dateWithStyle != null) {
			Date date = parseWithStyle(dateString, dateWithStyle);
			week = getWeek(date);
			return week;
		}
		return week;
	}

	/**
	 * An unrecognised string parses to null and yields 0 here (1 from getMonthOf), the same as a
	 * genuine zero field.
	 */
	public static int getMinuteOf(String source) {
		return getMinute(parseDateAuto(source));
	}

	public static int getSecondOf(String source) {
		return getSecond(parseDateAuto(source));
	}

	public static int getMonthOf(String source) {
		return getMonth(parseDateAuto(source));
	}

	public static int getDayOfMonthOf(String source) {
		return getDayOfMonth(parseDateAuto(source));
	}

	public static int getHourOf(String source) {
		return getHour(parseDateAuto(source));
	}

	public static int getYearFromString(String source) {
		return getYear(parseDateAuto(source));
	}

	public static String addYearsToString(String source, int amount) {
		return addFieldToString(source, Calendar.YEAR, amount);
	}

	public static String addMonthsToString(String source, int amount) {
		return addFieldToString(source, Calendar.MONTH, amount);
	}

	public static String addDaysToString(String source, int amount) {
		return addFieldToString(source, Calendar.DAY_OF_MONTH, amount);
	}

	public static String addHoursToString(String source, int amount) {
		return addFieldToString(source, Calendar.HOUR_OF_DAY, amount);
	}

	public static String addMinutesToString(String source, int amount) {
		return addFieldToString(source, Calendar.MINUTE, amount);
	}

	public static String addSecondsToString(String source, int amount) {
		return addFieldToString(source, Calendar.SECOND, amount);
	}

	/**
	 * Formatting with the style detectStyle found keeps the input's layout in the result; null
	 * when no style matches.
	 */
	private static String addFieldToString(String date, int field, int amount) {
		DateStyle dateStyle = detectStyle(date);
		if (dateStyle != null) {
			Date parsedDate = parseWithStyle(date, dateStyle);
			Date modifiedDate = addFieldToDate(parsedDate, field, amount);
			return formatDateWithStyle(modifiedDate, dateStyle);
		}
		return null;
	}

	public static String convertToPattern(String source, String targetPattern) {
		DateStyle sourceStyle = detectStyle(source);
		return convertStyleToPattern(source, sourceStyle, targetPattern);
	}

	public static String convertFormat(String source, String sourcePattern, DateStyle targetStyle) {
		if (targetStyle != null) {
			return reformat(source, sourcePattern, targetStyle.getValue());
		}
		return null;
	}

	public static String convertStyleToPattern(String source, DateStyle sourceStyle, String targetPattern) {
		if (sourceStyle != null) {
			return reformat(source, sourceStyle.getValue(), targetPattern);
		}
		return null;
	}

	/**
	 * A source that fails to parse becomes null, which formatWithPattern also returns as null.
	 */
	public static String reformat(String source, String sourcePattern, String targetPattern) {
		Date date = parseDate(source, sourcePattern);
		return formatWithPattern(date, targetPattern);
	}

	/**
	 * When two styles parse to the same instant, the map keeps the later one in values() order.
	 */
	public static DateStyle detectStyle(String source) {
		Map<Long, DateStyle> dateMap = new HashMap<Long, DateStyle>();
		List<Long> dateList = new ArrayList<Long>();
		for (DateStyle currentStyle : DateStyle.values()) {
			if (currentStyle.isShowOnly()) {
				continue;
			}
			Date parsedDate = null;
			if (source != null) {
				try {
					ParsePosition position = new ParsePosition(0);
					parsedDate = getFormatter(currentStyle.getValue()).parse(source, position);
					// A ParsePosition parse stops early rather than failing on trailing text, so
					// this index check rejects partial matches.
					if (position.getIndex() != source.length()) {
						parsedDate = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (parsedDate != null) {
				long timestamp = parsedDate.getTime();
				dateList.add(timestamp);
				dateMap.put(timestamp, currentStyle);
			}
		}
		DateStyle bestStyle = null;
		Date closestDate = findClosestDate(dateList);
		if (closestDate != null) {
			bestStyle = dateMap.get(closestDate.getTime());
		}
		return bestStyle;
	}

	/**
	 * Unlike detectStyle, parse(String) needs only a leading match and ignores trailing text; a
	 * null string or a ParseException gives null.
	 */
	public static Date parseDate(String dateString, String pattern) {
		Date date = null;
		if (dateString != null) {
			try {
				SimpleDateFormat dateFormat = getFormatter(pattern);
				date = dateFormat.parse(dateString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	public static String formatWithPattern(Date date, String pattern) {
		String formattedDate = null;
		if (date != null) {
			try {
				SimpleDateFormat dateFormat = getFormatter(pattern);
				formattedDate = dateFormat.format(date);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return formattedDate;
	}

	/**
	 * The returned instance is this thread's shared formatter with its pattern replaced, so a
	 * caller must finish with it before calling getFormatter again; leniency is turned off once at
	 * creation and applyPattern leaves it off.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
		ThreadLocal<SimpleDateFormat> formatterHolder = FORMATTER_CACHE;
		SimpleDateFormat formatter = formatterHolder.get();
		if (formatter == null) {
			synchronized (FORMAT_LOCK) {
				formatter = new SimpleDateFormat(pattern);
				formatter.setLenient(false);
				formatterHolder.set(formatter);
			}
		}
		formatter.applyPattern(pattern);
		return formatter;
	}

	private static int getCalendarField(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		int result = 0;
		if (date != null) {
			calendar.setTime(date);
			result = calendar.get(field);
		}
		return result;
	}

	// Picks the pair of timestamps that lie closest together and returns the larger one (by absolute value)
	private static Date findClosestDate(List<Long> dateList) {
		// 0 doubles as the no-result marker, so a null or empty list, or a chosen timestamp of
		// exactly 0, gives null.
		long nearestDate = 0;
		Map<Long, long[]> distanceMap = new HashMap<Long, long[]>();
		List<Long> distanceArray = new ArrayList<Long>();
		if (dateList != null && dateList.size() > 0) {
			if (dateList.size() <= 1) {
				nearestDate = dateList.get(0);
			} else {
				// Every unordered pair is measured once. Example: 100, 105 and 300 give distances
				// 5, 200 and 195; the smallest, 5, maps back to {100, 105}, and 105 is returned.
				for (int i = 0; i < dateList.size(); i++) {
					int k = i + 1;
					for (; k < dateList.size(); k++) {
						long x = dateList.get(i);
						long y = dateList.get(k);
						distanceArray.add(Math.abs(x - y));
						// Keyed by distance, so when two pairs share a distance the pair stored
						// last replaces the earlier one.
						distanceMap.put(Math.abs(x - y), new long[]{x, y});
					}
				}
				long nearest = -1;
				if (!distanceArray.isEmpty()) {
					nearest = distanceArray.get(0);
					for (int b = 1; b < distanceArray.size(); b++) {
						if (nearest > distanceArray.get(b)) {
							nearest = distanceArray.get(b);
						}
					}
				}
				if (nearest != -1) {
					long[] dates = distanceMap.get(nearest);
					nearestDate = dates[0];
					long otherDate = dates[1];
					if (distanceArray.size() > 0) {
						// On equal absolute values the second element of the pair wins.
						if (Math.abs(nearestDate) <= Math.abs(otherDate)) {
							nearestDate = otherDate;
						}
					} else {
						nearestDate = 0;
					}
				}
			}
		}

		if (nearestDate != 0) {
			return new Date(nearestDate);
		}
		return null;
	}

}
