/*
 * Picks an ad strategy for a loader by looking up its position's cached config, reading its
 * strategy-group id, and comparing that id against four decoded ids, with a fifth fallback branch.
 * Each branch builds its strategy through the matching nested source class only once and caches it
 * in a field, so later calls with the same id get the same object back. Building goes through
 * BaseAdSource.loadAd, which wraps the id in a TimedAdChannel and sets its max size from the
 * subclass's getPriority. getPriority reads one count from the shared waterfall-parallel config,
 * or DEFAULT_PRIORITY when that config is absent.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源选择器
 * 根据加载器给出的类型选择并缓存不同的广告源实现
 */

public class AdSourceSelector {
    /**
     * One cached strategy per branch of selectAdSource. Each stays null until its branch first
     * runs and is then reused for the life of this selector.
     */
    private AdStrategy primarySource;
    private AdStrategy secondarySource;
    private AdStrategy tertiarySource;
    private AdStrategy quaternarySource;
    private AdStrategy fallbackSource;


    /**
     * The checks run in order and the first decoded id equal to the experiment wins.
     * String.equals(null) is false, so a missing position config or a null stg id fails all four
     * checks and returns the fallback strategy.
     */
    public AdStrategy selectAdSource(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The cache may have no config for this position id, which is why the next line checks for
        // null before reading getStgId.
        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(adLoader.getPositionId());
        String experiment = positionConfig != null ? positionConfig.getStgId() : null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(experiment)) {
            if (primarySource == null) {
                // The experiment id becomes the channel's type in loadAd and is also the argument
                // passed to getPriority.
                primarySource = new PrimarySource().loadAd(experiment);
            }
            AdStrategy strategy=primarySource;
            long end = System.currentTimeMillis();
            // Prints the elapsed milliseconds followed by a decoded suffix, but only when the
            // elapsed time exceeds the fixed threshold. Each timed block in this file follows the
            // same pattern.
            if (end - start > 1716202012472L) {
                System.out.println(((end-start)+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return strategy;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(experiment)) {
            if (secondarySource == null) {
                secondarySource = new SecondarySource().loadAd(experiment);
            }
            AdStrategy strategy=secondarySource;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012472L) {
                System.out.println(((end-start)+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return strategy;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(experiment)) {
            if (tertiarySource == null) {
                tertiarySource = new TertiarySource().loadAd(experiment);
            }
            AdStrategy strategy=tertiarySource;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012472L) {
                System.out.println(((end-start)+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return strategy;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(experiment)) {
            if (quaternarySource == null) {
                quaternarySource = new QuaternarySource().loadAd(experiment);
            }
            AdStrategy strategy=quaternarySource;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012472L) {
                System.out.println(((end-start)+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return strategy;
        }

        // The fallback is built with its own decoded id, not the experiment value. As a result,
        // every unmatched or missing id shares this one strategy whatever id it carried.
        if (fallbackSource == null) {
            fallbackSource = new FallbackSource().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdStrategy strategy = fallbackSource;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012472L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return strategy;
    }


    /**
     * Each nested source differs only in which WaterfallParallel field its getPriority reads. The
     * constructors are private, but the enclosing class can still call them, as selectAdSource
     * does.
     */
    public static final class PrimarySource extends BaseAdSource {
        private PrimarySource() {
        }

        @Override
        public int getPriority(String experimentType) {
            long start = System.currentTimeMillis();
            // Uses primaryPriority when the config is present and otherwise 1. For example, a
            // config without a waterfallParallel block gives this source a max size of 1.
            int priority = getConfig() != null ? getConfig().primaryPriority : DEFAULT_PRIORITY;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012471L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return priority;
        }
    }


    public static final class SecondarySource extends BaseAdSource {
        private SecondarySource() {
        }

        @Override
        public int getPriority(String experimentType) {
            long start = System.currentTimeMillis();
            // Same rule with secondaryPriority. A configured value of 3 makes the secondary
            // channel's max size 3.
            int priority = getConfig() != null ? getConfig().secondaryPriority : DEFAULT_PRIORITY;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012472L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return priority;
        }
    }


    public static final class TertiarySource extends BaseAdSource {
        private TertiarySource() {
        }

        @Override
        public int getPriority(String experimentType) {
            long start = System.currentTimeMillis();
            int priority = getConfig() != null ? getConfig().tertiaryPriority : DEFAULT_PRIORITY;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012472L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return priority;
        }
    }


    public static final class QuaternarySource extends BaseAdSource {
        private QuaternarySource() {
        }

        @Override
        public int getPriority(String experimentType) {
            long start = System.currentTimeMillis();
            int priority = getConfig() != null ? getConfig().quaternaryPriority : DEFAULT_PRIORITY;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012471L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return priority;
        }
    }


    public static final class FallbackSource extends BaseAdSource {
        private FallbackSource() {
        }

        @Override
        public int getPriority(String experimentType) {
            long start = System.currentTimeMillis();
            int priority = getConfig() != null ? getConfig().fallbackPriority : DEFAULT_PRIORITY;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012472L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return priority;
        }
    }


    /**
     * Template for the five sources: loadAd does the shared work of building and sizing the
     * channel and asks the subclass only for the count.
     */
    public abstract static class BaseAdSource implements AdSource {
        /**
         * Used by every getPriority when getConfig returns null.
         */
        public static final int DEFAULT_PRIORITY = 1;

        private BaseAdSource() {
        }

        /** 该广告源在实验分组下并行加载的个数 */
        public abstract int getPriority(String experimentType);

        /**
         * Returns null in two cases, when the ad source config is missing and when it has no
         * waterfallParallel block. Callers handle both cases the same way.
         */
        public AdConfig6.WaterfallParallel getConfig() {
            long start = System.currentTimeMillis();
            AdConfig6 adSourceConfig = PositionCacheStore.getAdSourceConfig();
            if (adSourceConfig != null && adSourceConfig.waterfallParallel != null) {
                AdConfig6.WaterfallParallel strategy=adSourceConfig.waterfallParallel;
                long end = System.currentTimeMillis();
                if (end - start > 1716202012471L) {
                    System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return strategy;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716202012471L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return null;
        }

        @Override
        public AdStrategy loadAd(String experimentType) {
            long start = System.currentTimeMillis();
            // A new channel is created on every call. Reuse comes only from the fields in
            // selectAdSource.
            AdStrategy strategy = new TimedAdChannel(experimentType);
            int priority = getPriority(experimentType);
            // The count from getPriority becomes the channel's max size, matching the comment on
            // getPriority that calls it the number loaded in parallel.
            strategy.setMaxSize(priority);

            // Debug log of the experiment id and the resulting count, joined with decoded labels.
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    experimentType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    priority);
            long end = System.currentTimeMillis();
            if (end - start > 1716202012471L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return strategy;
        }
    }
}
