/*
 * Formats and compares dates through SimpleDateFormat instances cached per pattern and kept one
 * per thread. Each formatting entry point swaps a null or empty pattern for defaultPattern and
 * asks getFormat for a formatter. It returns an empty string when no formatter can be built or
 * when formatting throws IllegalArgumentException. getFormat is the only code that touches the
 * shared cache, and it is synchronized, so the HashMap is never used by two threads at once. The
 * two comparison methods parse one fixed decoded text with the default pattern and compare the
 * result with the caller's value.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期格式工具类。
 */
public class DateFormatUtil {
    public static final String unusedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used whenever a caller passes a null or empty pattern, and always by formatDateWithLocale,
     * formatDefault and both comparison methods.
     */
    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The key is the pattern alone, so the locale captured when a pattern's entry is first created
     * is the one later lookups of that pattern get, whatever locale they pass.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatMillis(long millis, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The locale is always the device default here, unlike formatWithPattern, which takes one
        // from the caller.
        SimpleDateFormat format = getFormat(TextUtils.isEmpty(str) ? defaultPattern : str, Locale.getDefault());
        String str2 = "";
        // Null means the pattern could not be turned into a formatter, so the caller gets an empty
        // string rather than an exception.
        if (format == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012604L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // format(Object) with a Number treats it as milliseconds since the epoch, so 0L
            // renders the epoch instant in the default time zone; on IllegalArgumentException the
            // result stays "".
            str2 = format.format(Long.valueOf(millis));
        } catch (IllegalArgumentException unused) {
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012604L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    public static String formatDate(Date date, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatWithPattern = formatWithPattern(date, str, Locale.getDefault());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012604L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatWithPattern;
    }

    /**
     * Returns the current thread's formatter for the pattern, creating and caching a per-pattern
     * ThreadLocal on first use; returns null if the pattern and locale cannot build a
     * SimpleDateFormat.
     */
    private static synchronized SimpleDateFormat getFormat(final String str, final Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // 每个 pattern 缓存一份线程局部 SimpleDateFormat，仅在创建成功时放入缓存。
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(str);
        if (threadLocal == null) {
            // The anonymous ThreadLocal captures str and locale, and each thread that calls get
            // builds its own formatter lazily, because one SimpleDateFormat must not be shared
            // across threads.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat createFormat = createFormat();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716202012604L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return createFormat;
                }

                public SimpleDateFormat createFormat() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to the default; any exception from the
                        // constructor, such as one for an invalid pattern, is swallowed and yields
                        // null.
                        simpleDateFormat = locale == null ? new SimpleDateFormat(str, Locale.getDefault()) : new SimpleDateFormat(str, locale);
                    } catch (Exception unused) {
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716202012604L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };
            // This get builds the formatter for the current thread; the entry is stored only when
            // that succeeds, so a failing pattern is never cached and is retried on every call.
            if (threadLocal.get() != null) {
                formatCache.put(str, threadLocal);
            }
        }
        // For a cached entry first used on another thread, this get runs initialValue for that
        // thread.
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012604L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    public static String formatDateWithLocale(Date date, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatWithPattern = formatWithPattern(date, defaultPattern, locale);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012604L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatWithPattern;
    }

    public static String formatWithPattern(Date date, String str, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches getFormat.
        if (TextUtils.isEmpty(str)) {
            str = defaultPattern;
        }
        String str2 = "";
        SimpleDateFormat format = getFormat(str, locale);
        if (format == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012604L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // Only IllegalArgumentException is caught here; any other exception from format
            // propagates to the caller.
            str2 = format.format(date);
        } catch (IllegalArgumentException unused) {
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012604L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    public static boolean isAfterDefault(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // DateFormat.parse(String) either returns a Date or throws ParseException; after is
            // strict, so a date equal to the parsed instant gives false.
            boolean after = date.after(getFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012604L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException unused) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012604L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static String formatDefault(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through formatDate, so the device default locale is used.
        String formatDate = formatDate(date, defaultPattern);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012604L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    public static boolean isParsedBefore(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean before = false;
            Date parse = getFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The comparison is strict: if the parsed time is 1000, j = 1000 gives false and j =
            // 1001 gives true.
            if (parse != null && parse.getTime() < j) {
                before = true;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012604L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return before;
        } catch (ParseException unused) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012604L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
