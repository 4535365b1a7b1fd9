/*
 * Formats values for display. A parsed date string becomes elapsed time in fixed steps from
 * minutes up to years. A count is shown as a plain number or in units of ten thousand, with one
 * extra digit after a separator. A Baidu native ad response is checked to be of action type 2 with
 * all four app details present.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DisplayUtils2 {

    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = 3600L;
    private static final long SECONDS_PER_DAY = 86400L;
    /**
     * A month is counted as 30 days (30 × 86400) and a year as 365 days, so the month and year
     * steps are approximate.
     */
    private static final long SECONDS_PER_MONTH = 2592000L;
    private static final long SECONDS_PER_YEAR = 31536000L;

    /**
     * 将时间字符串转换为相对时间描述
     *
     * @param dateString 时间字符串
     * @return 相对时间描述；无法解析或时间晚于当前时间时返回原字符串
     */
    public static String formatRelativeTime(String dateString) {
        try {
            // A new formatter is created on every call because SimpleDateFormat keeps mutable
            // state. Any parse error or other throwable returns the input unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(dateString);
            if (date == null) {
                return dateString;
            }

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // Times later than now return the original string.
            if (now < time) {
                return dateString; // 如果当前时间早于输入时间，返回原字符串
            }
            // 计算时间差（秒）
            long secondsAgo = (now - time) / 1000;
            if (secondsAgo < SECONDS_PER_MINUTE) {
                return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (secondsAgo < SECONDS_PER_HOUR) {
                int mins = (int) (secondsAgo / SECONDS_PER_MINUTE);
                return mins + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (secondsAgo < SECONDS_PER_DAY) {
                int hours = (int) (secondsAgo / SECONDS_PER_HOUR);
                return hours + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (secondsAgo < SECONDS_PER_MONTH) {
                int days = (int) (secondsAgo / SECONDS_PER_DAY);
                return days + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (secondsAgo < SECONDS_PER_YEAR) {
                // For example, 40 days is 3456000 s, which gives 3456000 / 2592000 = 1 month.
                int months = (int) (secondsAgo / SECONDS_PER_MONTH);
                return months + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            } else {
                int years = (int) (secondsAgo / SECONDS_PER_YEAR);
                return years + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignore) {
            return dateString;
        }
    }

    public static boolean isValidAppAd(NativeResponse response) {
        // True only when the action type equals 2 and the version, publisher, permission link and
        // privacy link are all non-empty; a null response throws.
        return response.getAdActionType() == 2
                && !TextUtils.isEmpty(response.getAppVersion())
                && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPermissionLink())
                && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Negative counts are shown as 0 after the starting prefix.
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            // For example, 123456 gives high 12 and low 3456, and 3456 / 1000 = 3, so the output
            // is prefix, 12, separator, 3, suffix. For 120500, low is 500, which gives a separator
            // followed by 0.
            int high = count / 10000;
            sb.append(high);
            int low = count % 10000;
            if (low > 0) {
                sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                sb.append(low / 1000);
            }
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }
}
