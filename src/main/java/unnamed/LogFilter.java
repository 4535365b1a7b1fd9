/*
 * Decides whether a log tag string belongs to an enabled logging category. A static default set of
 * LogConfigE values seeds each instance's enabled set. The single shared instance comes from
 * InstanceHolder. excludeTags rebuilds the enabled set as the defaults minus the given tags, and
 * matchesEnabledTag checks a string against the names of the enabled categories. Exclusions do not
 * add up across calls, because each call starts again from the defaults.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    /**
     * Fixed set of categories that are enabled by default; it is filled once in the static block
     * and afterwards only read.
     */
    private static final Set<LogConfigE> defaultLogTags = new HashSet<>();

    static {
        defaultLogTags.add(LogConfigE.USER_TAG);
        defaultLogTags.add(LogConfigE.AD_LOAD);
        defaultLogTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultLogTags.add(LogConfigE.HIGH_ECPM);
        defaultLogTags.add(LogConfigE.AD_SOURCE);

        defaultLogTags.add(LogConfigE.AD_STATIST_LOG);
        defaultLogTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);

        defaultLogTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultLogTags.add(LogConfigE.NET_REQUEST);
        defaultLogTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultLogTags.add(LogConfigE.WIND_CONTROL);
        defaultLogTags.add(LogConfigE.BEHAVIOR);
        defaultLogTags.add(LogConfigE.PUSH);
        defaultLogTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultLogTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultLogTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Categories currently enabled for this instance; it is only ever filled from defaultLogTags
     * and then trimmed, so it is always a subset of the defaults.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    /**
     * Private, and the only construction shown is in InstanceHolder; a new instance starts with
     * every default category enabled.
     */
    private LogFilter() {
        enabledTags.addAll(defaultLogTags);
    }

    /**
     * Delegates to InstanceHolder, so the instance is created when that nested class is first
     * initialized.
     */
    public static LogFilter getInstance() {
        long start = System.currentTimeMillis();
        LogFilter instance = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012779L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return instance;
    }

    public void excludeTags(LogConfigE[] tags) {
        long start = System.currentTimeMillis();

        // Resetting to the defaults first means exclusions replace each other:
        // excludeTags([AD_LOAD]) followed by excludeTags([PUSH]) enables AD_LOAD again and leaves
        // only PUSH removed.
        enabledTags.clear();
        enabledTags.addAll(defaultLogTags);
        // A null array means no exclusions and restores the full default set; remove simply
        // ignores tags that are not enabled.
        if (tags != null) {
            for (LogConfigE tag : tags) {
                enabledTags.remove(tag);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012779L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
    }

    public boolean matchesEnabledTag(String tag) {
        long start = System.currentTimeMillis();

        // A null tag never matches.
        if (tag == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012779L) {

                System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        for (LogConfigE logTag : enabledTags) {
            // Case-sensitive substring match on the enum name: a tag such as "x_AD_LOAD" matches
            // AD_LOAD. Because "AUTO_AD_LOAD" contains "AD_LOAD", an AUTO_AD_LOAD tag still
            // matches while AD_LOAD is enabled, even if AUTO_AD_LOAD itself was excluded.
            if (tag.contains(logTag.name())) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012779L) {

                    System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

                }
                return true;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012779L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return false;
    }

    /**
     * Holder idiom: the JVM initializes this class once, on first access, and that initialization
     * builds the single instance.
     */
    public static class InstanceHolder {
        private static final LogFilter instance = new LogFilter();

        private InstanceHolder(){

        }

        public static LogFilter getInstance() {
            long start = System.currentTimeMillis();

            LogFilter logFilter = instance;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012779L) {

                System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

            }
            return logFilter;
        }
    }
}
