/*
 * Resolves which ad block configuration applies to a slot. getAd delegates to loadAd, which uses
 * findEntry to pick a Document.Section from the current PositionCacheStore record. It then scans
 * that section's blocks for one whose tags match and whose position/priority range contains the
 * requested offset. Type 5 requests match sections by count against a validated category, and
 * every other type matches by title against adId. A matched section with no blocks is first pushed
 * into the lazily fetched StrategyController by cacheEntry. findSpot later uses the chosen block's
 * metrics, shifted by the stored offset, to find the entry that covers a position.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ad loader that picks the ad block configuration for a position.
 */
public class AdLoader2 {
    // Constants for ad types
    private static final int TYPE_READ_BOTTOM = 1;  // READ_BOTTOM
    private static final int TYPE_SPLASH = 2;       // SPLASH
    private static final int TYPE_CHASE_DRAMA_DETAIL = 5; // CHASE_DRAMA_DETAIL
    private static final int TYPE_WATCH_SHORT_DRAMA = 8;  // WATCH_SHORT_DRAMA
    
    /**
     * checkType returns this for any unsupported category, so findEntry then matches only a
     * section whose count is -1.
     */
    private static final int invalidType = -1;
    
    /**
     * loadAd uses this as the fallback tag when no block carries the requested tag, and as the
     * target when tags equals the sentinel string compared there.
     */
    private static final String defaultTag = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    
    /**
     * getStore sets this lazily on first use, and all reads go through the synchronized getStore.
     */
    private static StrategyController cache;
    
    /**
     * Result of a lookup. buildAd fills adId, key, config and offset, and config stays null when
     * getAd found no matching block.
     */
    public static final class AdInfo2 {
        public String adId;
        public Document.Block config;
        public double offset;
        public double size;
        public double height;
        public String title;
        public String subtitle;
        public String key;
        
        /**
         * Standalone factory that copies title into subtitle and key, and size into offset. It
         * leaves config null, so findSpot returns null for any instance built here.
         */
        public static AdInfo2 create(String adId, double size, double height, String title) {
            long startTime = System.currentTimeMillis();
            AdInfo2 result = new AdInfo2();
            result.adId = adId;
            result.size = size;
            result.height = height;
            result.title = title;
            result.subtitle = title;
            result.key = title;
            result.offset = size;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012468L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        /**
         * Builds a readable summary of the offset, the block's position and priority, and the
         * block itself. The null checks let it run on instances without config, printing null for
         * those fields.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + offset
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (config != null ? config.getPosition() : null)
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + (config != null ? config.getPriority() : null) + IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + config;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012468L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Build AdInfo2 object
     */
    private static AdInfo2 buildAd(String adId, String tags, Document.Block blockConfig, double offset) {
        long startTime = System.currentTimeMillis();
        AdInfo2 ad = new AdInfo2();
        ad.adId = adId;
        // The key keeps the caller's raw tags unless they equal the sentinel string, in which case
        // the other string is used; it is not the resolved target tag from loadAd.
        ad.key = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(tags)
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : tags;
        ad.config = blockConfig;
        // The caller's requested offset, which findSpot adds to each metric's bounds.
        ad.offset = offset;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Get advertisement with block configuration
     */
    @NonNull
    public static AdInfo2 getAd(int adType, @Nullable String adId, int configCategory, double positionOffset, String tags) {
        long startTime = System.currentTimeMillis();
        // loadAd returns null when no section matches or no block is tagged and in range. The
        // fallback keeps the @NonNull contract by returning an instance whose config is null.
        AdInfo2 ad = loadAd(adType, adId, configCategory, positionOffset, tags);
        if (ad == null) {
            // Create empty AdInfo2 if no config found
            ad = buildAd(adId, tags, null, positionOffset);
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Check if section has valid block configuration
     */
    private static boolean hasEntries(Document.Section doc) {
        long startTime = System.currentTimeMillis();
        // True only for a non-null section with a non-empty block list; a null list and an empty
        // list both count as having no entries.
        boolean hasEntries = doc != null && 
                           doc.getBlocks() != null && 
                           doc.getBlocks().size() > 0;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return hasEntries;
    }

    
    /**
     * Fetches StrategyController.getInstance once and keeps it. The method is synchronized so
     * concurrent first calls do not race on the cache field.
     */
    private static synchronized StrategyController getStore() {
        long startTime = System.currentTimeMillis();
        if (cache == null) {
            cache = StrategyController.getInstance();
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Check if position is within range
     */
    private static boolean inRange(double position, double minBound, double maxBound) {
        long startTime = System.currentTimeMillis();
        // The bounds are sorted first, so callers may pass them in either order; for example,
        // bounds 10 and 4 give the range [4, 10).
        double min = Math.min(minBound, maxBound);
        double max = Math.max(minBound, maxBound);
        // The range is half-open: with bounds 4 and 10, position 4 is in and 10 is out, and when
        // min equals max nothing matches.
        boolean inRange = (position >= min && position < max);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

    /**
     * Check whether a section with blocks exists for the ad
     */
    public static boolean isAdCached(int adType, String adId, int configCategory) {
        long startTime = System.currentTimeMillis();
        // Does the same section lookup and cacheEntry sync as loadAd, but reports only whether the
        // section has blocks, not whether any block fits a tag or an offset.
        Document.Section doc = findEntry(adType, PositionCacheStore.getCurrentRecord(), adId, configCategory);
        if (doc != null) {
            cacheEntry(doc);
        }
        boolean cached = hasEntries(doc);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Find metrics based on position
     */
    @Nullable
    public static Document.Metrics findSpot(double position, AdInfo2 adInfo) {
        long startTime = System.currentTimeMillis();
        Document.Metrics metrics = null;
        // Negative positions, and instances without config or metrics, yield null.
        if (adInfo != null && adInfo.config != null && 
            adInfo.config.getMetrics() != null && position >= 0) {
            
            double offset = adInfo.offset;
            // The first metric in list order wins. Its range runs from offset + width to offset +
            // depth; for example, offset 100, width 0 and depth 50 cover 100 up to but not
            // including 150.
            for (Document.Metrics vp : adInfo.config.getMetrics()) {
                if (inRange(position, offset + vp.getWidth(), offset + vp.getDepth())) {
                    metrics = vp;
                    break;
                }
            }
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return metrics;
    }

    /**
     * Check AdType
     */
    private static int checkType(int configCategory) {
        long startTime = System.currentTimeMillis();
        int result;
        // Accepted categories are 1 through 6 and 8; 7 and every other value map to invalidType.
        if (configCategory == TYPE_READ_BOTTOM || configCategory == TYPE_SPLASH || 
            configCategory == 3 || configCategory == 4 || 
            configCategory == TYPE_CHASE_DRAMA_DETAIL || configCategory == 6 || 
            configCategory == TYPE_WATCH_SHORT_DRAMA) {
            result = configCategory;
        } else {
            result = invalidType;
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first section that matches. For adType 5 it compares the validated category with
     * each section's count and ignores adId. Otherwise it compares adId with each section's title,
     * and it returns null for an empty adId or a missing document.
     */
    @Nullable
    private static Document.Section findEntry(int adType, Document doc, @Nullable String adId, int configCategory) {
        long startTime = System.currentTimeMillis();
        // Unsupported categories become -1 here, so in the type-5 branch they can match only a
        // section whose count is -1.
        configCategory = checkType(configCategory);
        Document.Section entry = null;
        
        if (adType == TYPE_CHASE_DRAMA_DETAIL) {
            if (doc != null && doc.getSections() != null && doc.getSections().size() > 0) {
                AppLogger.debugLong(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                );
                for (Document.Section section : doc.getSections()) {
                    if (configCategory == section.getCount()) {
                        entry = section;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(adId) && doc != null && doc.getSections() != null) {
            for (Document.Section section : doc.getSections()) {
                // Calling equals on adId means null section titles simply fail to match.
                if (adId.equals(section.getTitle())) {
                    entry = section;
                    break;
                }
            }
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Sync an entry without blocks with the StrategyController
     */
    private static void cacheEntry(Document.Section entry) {
        long startTime = System.currentTimeMillis();
        // Only sections with a null or empty block list are synced; sections that have blocks
        // never touch the store.
        if (entry != null && (entry.getBlocks() == null || entry.getBlocks().size() == 0)) {
            AppLogger.warn(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entry.getTitle()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            // Runs on every lookup that hits such a section, from both loadAd and isAdCached, so
            // the same title and subtitle may be synced repeatedly.
            getStore().syncValue(entry.getTitle(), entry.getSubtitle());
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load ad configuration
     */
    public static AdInfo2 loadAd(int adType, @Nullable String adId, int configCategory, double positionOffset, String tags) {
        long startTime = System.currentTimeMillis();
        Document.Section cachedDoc = findEntry(adType, PositionCacheStore.getCurrentRecord(), adId, configCategory);
        if (cachedDoc != null) {
            cacheEntry(cachedDoc);
        }
        
        // Resolves the tag to match: the sentinel comparison maps it to defaultTag, and otherwise
        // the caller's tags are used as they are.
        String targetTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(tags) ? defaultTag : tags;
        AdInfo2 result = null;
        // Becomes true as soon as any block carries the target tag, even if that block's range
        // misses, and so it suppresses the defaultTag pass.
        boolean foundExactTag = false;
        
        // First try to find exact tag match
        if (hasEntries(cachedDoc)) {
            for (Document.Block block : cachedDoc.getBlocks()) {
                if (block.getTags() != null && block.getTags().size() > 0 && block.getTags().contains(targetTag)) {
                    foundExactTag = true;
                    // Check if position offset is within range
                    if (!inRange(positionOffset, block.getPosition(), block.getPriority())) {
                        continue;
                    } else {
                        // The caller's tags are passed rather than targetTag, so buildAd derives
                        // the key on its own.
                        result = buildAd(cachedDoc.getTitle(), tags, block, positionOffset);
                        break;
                    }
                }
            }
            
            // If no block carries the exact tag, try the default tag
            if (!foundExactTag) {
                // Runs only when no block had the target tag at all. If tagged blocks exist but
                // are all out of range, the result stays null and there is no fallback.
                for (Document.Block block : cachedDoc.getBlocks()) {
                    if (block.getTags() != null && block.getTags().size() > 0 && block.getTags().contains(defaultTag)) {
                        if (inRange(positionOffset, block.getPosition(), block.getPriority())) {
                            result = buildAd(cachedDoc.getTitle(), tags, block, positionOffset);
                            break;
                        }
                    }
                }
            }
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012469L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
