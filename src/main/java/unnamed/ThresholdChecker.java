/*
 * Decides whether an offered eCPM is high enough, using the cached ad configuration from
 * JsonCache. A first rule finds the AdVideoStats range that contains the config's
 * rewardVideoFinishCount and accepts when ecpm meets that range's ecpm. Otherwise a second rule
 * averages the last pageStat.recentTimes eCPMs stored in the config and accepts when ecpm reaches
 * that average scaled by pageStat.beyondPercent and a decoded multiplier. A missing config, or
 * neither rule passing, gives false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ThresholdChecker {
    private final static String configString = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isAboveThreshold(List<AdVideoStats>  adVideoStats, PageStat pageStat, String ecpm) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adVideoStats != null) {
                adVideoStats.toString();
            }
            if (pageStat != null) {
                pageStat.toString();
            }
        }
        AdStatsData adConfigStats = JsonCache.loadConfig();
        if (adConfigStats != null) {
            String configInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigStats.toString();
            if (adVideoStats != null) {
                long l = adConfigStats.rewardVideoFinishCount;
                Iterator<AdVideoStats> iterator = adVideoStats.iterator();
                while (iterator.hasNext()) {
                    AdVideoStats videoStats = iterator.next();
                    // Bounds are inclusive; only the first range containing the count is examined,
                    // because the break follows whether it passed or not.
                    if (videoStats.startVideoTimes <= l && l <= videoStats.endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                            s += videoStats.toString();
                        }
                        try {
                            // A non-numeric ecpm on either side throws inside the try, so this
                            // rule is simply skipped.
                            BigDecimal bigDecimal1 = new BigDecimal(ecpm);
                            if (bigDecimal1.compareTo(new BigDecimal(videoStats.ecpm)) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            //
                        }
                        break;
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (pageStat != null) {
                String lastRewardVideoEcpms = adConfigStats.lastRewardVideoEcpms;
                if (lastRewardVideoEcpms != null) {
                    List<String> lastShowEcpms = Arrays.asList(lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int recentTimes = pageStat.recentTimes;
                    if (DebugConfig.isDebug()) {
                        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                        s += lastShowEcpms.size();
                    }

                    // With fewer stored values than recentTimes, the average rule is not applied
                    // at all.
                    if (lastShowEcpms.size() >= recentTimes) {
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        int showCount = lastShowEcpms.size();
                        if (showCount > recentTimes) {
                            // Keeps only the newest entries: values "10","20","30","40" with
                            // recentTimes 3 become 20,30,40.
                            lastShowEcpms = lastShowEcpms.subList(showCount - recentTimes, lastShowEcpms.size());
                        }
                        BigDecimal bigDecimal = new BigDecimal(0);
                        Iterator<String> iterator = lastShowEcpms.iterator();
                        while (iterator.hasNext()) {
                            // These parses run outside the try, so a non-numeric stored entry
                            // throws NumberFormatException to the caller.
                            bigDecimal = bigDecimal.add(new BigDecimal(iterator.next()));
                        }
                        try {
                            // The quotient keeps the sum's scale, rounded HALF_UP: 90/3 gives 30,
                            // while sum 3.5 over 2 gives 1.8. With recentTimes 0 the list is
                            // empty, the division throws ArithmeticException, and the catch leads
                            // to false.
                            BigDecimal average = bigDecimal.divide(new BigDecimal(lastShowEcpms.size()), RoundingMode.HALF_UP);
                            BigDecimal beyondRate = new BigDecimal(pageStat.beyondPercent);
                            BigDecimal multiplier = new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BigDecimal multiply = average.multiply(beyondRate.multiply(multiplier));
                            if (DebugConfig.isDebug()) {
                                String s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                s1 += multiply.toString();
                            }
                            if (new BigDecimal(ecpm).compareTo(multiply) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            //
                        }
                    }
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return false;
    }
}
