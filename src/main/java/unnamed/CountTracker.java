/*
 * Keeps load and show counters in three persisted groups: counts per string key, counts per
 * integer ad type, and counts per source code id, the last with a running total stored under a
 * fixed key. One shared instance, reached through the holder class, lazily loads each group from
 * PositionCacheStore the first time it is needed and keeps it in a field. Every later read or
 * write of a group goes through its getter, which replaces that group's "today" maps with empty
 * ones once TimeWindow.isSameCycle reports a new cycle. The record methods read the current value,
 * write back value plus one, and save the whole group through PositionCacheStore; the lookup
 * methods return 0 for a missing key or a null value. Every method also times itself in
 * milliseconds and prints the elapsed time only when it exceeds a fixed constant, which never
 * changes the result.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.PositionCacheStore.PositionShowCounts;
import unnamed.PositionCacheStore.SourceShowCounts;
import unnamed.PositionCacheStore.TypeShowCounts;

/**
 * The three stats fields stay null until their getter first runs, and after that each getter hands
 * back the same cached object. A change a caller makes to a returned map is therefore seen by
 * every later call, even before it is saved.
 */
public class CountTracker {
        // Strings
        private PositionCacheStore.PositionShowCounts stringStats = null;
        // Types (Integer)
        private PositionCacheStore.TypeShowCounts idStats;
        // Keys (code ids)
        private PositionCacheStore.SourceShowCounts keyStats;

		/**
		 * The argument is ignored and construction is passed to the private no-argument
		 * constructor; the holder calls this with null.
		 */
		public CountTracker(Object object) {
			this();
		}

		/**
		 * Returns the cached source-count group, loading it from the store on first use and
		 * clearing its today map when the stored creation time falls in an earlier cycle.
		 */
		private SourceShowCounts getKeyStats() {
            long startTime = System.currentTimeMillis();

            if (keyStats == null) {
                keyStats = PositionCacheStore.getSourceCounts();
            }
            long creationTime = keyStats.creationTime;
            // For example, if creationTime was stamped during the previous cycle, the map is
            // replaced with an empty one and creationTime is set to now. This reset happens only
            // in memory and is persisted by the next recordLoad that saves this group.
            if (!TimeWindow.isSameCycle(System.currentTimeMillis(), creationTime)) {
                // 今天需要清空
                keyStats.creationTime = System.currentTimeMillis();
                keyStats.todaySourcesShowCounts = new ConcurrentHashMap<>();

                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            SourceShowCounts sourceShowCounts = keyStats; long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // Timing check that recurs in each method: elapsed milliseconds are compared with a
            // fixed constant and printed only above it; nothing is returned or thrown differently.
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceShowCounts;
        }
        /**
         * Delegates to the holder so that all callers share one tracker and its cached stats.
         */
        public static CountTracker getInstance() {
            long startTime = System.currentTimeMillis();

            CountTracker countTracker = InstanceHolder.getInstance(); long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return countTracker;
        }
        // 单例模式
        public static class InstanceHolder {
            /**
             * The JVM initializes the holder class once, on first access, so the instance is built
             * lazily and every getInstance call returns this same object.
             */
            private static final CountTracker instance = new CountTracker(null);
            private InstanceHolder() {}
            public static CountTracker getInstance() {
                long startTime = System.currentTimeMillis();
                CountTracker countTracker = instance; long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012441L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return countTracker;
            }
        }
        // 构造函数私有化
        private CountTracker() {
		}
        /**
         * Get the TypeShowCounts, if it's not same day, reset it
         *
         * @return Today TypeShowCounts
         */
        private TypeShowCounts getIdStats() {
            long startTime = System.currentTimeMillis();
            // Lazy load of the type-count group on first access; after that the cached object is
            // reused.
            if (idStats == null) {
                idStats = PositionCacheStore.getTypeCounts();
            }
            long creationTime = idStats.creationTime;
            // On a new cycle only the two per-day maps are replaced. totalTypeShowCounts is left
            // untouched, so it keeps growing across cycles.
            if (!TimeWindow.isSameCycle(System.currentTimeMillis(), creationTime)) {

                 // 今天需要清空
                idStats.creationTime = System.currentTimeMillis();
                idStats.todayTypeShowCounts = new ConcurrentHashMap<>();
                idStats.todayTypeExcludeBingomobiCounts = new ConcurrentHashMap<>();

                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            TypeShowCounts typeShowCounts = idStats; long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeShowCounts;
        }

        /**
         * Get the PositionShowCounts, if it's not same day, reset it
         *
         * @return Today PositionShowCounts
         */
        @NonNull
        private ConcurrentHashMap<String, Integer> getStringCounts() {
            long startTime = System.currentTimeMillis();
            // Loads the position-count group on first use; it is reset below when a new cycle
            // starts.
            if (stringStats == null) {
                stringStats = PositionCacheStore.getPositionCounts();
            }
            long creationTime = stringStats.creationTime;
            if (!TimeWindow.isSameCycle(System.currentTimeMillis(), creationTime)) {
                // 今天需要清空
                stringStats.creationTime = System.currentTimeMillis();
                stringStats.adPositionShowCounts = new ConcurrentHashMap<>();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            PositionShowCounts positionShowCounts = stringStats;
            // The loaded object may carry no map, so one is created here to keep the @NonNull
            // contract that recordString, peekStringCount and dumpStringCounts rely on.
            if (positionShowCounts.adPositionShowCounts == null) {
                positionShowCounts.adPositionShowCounts = new ConcurrentHashMap<>();
            }
            ConcurrentHashMap<String, Integer> concurrentHashMap = stringStats.adPositionShowCounts; long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return concurrentHashMap;
        }
        /**
         * Number of requests for a specified Key
         *
         * @param key Key
         * @return Int
         */
        public int getStringCount(String key) {
            long startTime = System.currentTimeMillis();

            // The lookup uses the source-count map that recordLoad fills, keyed by code id, and
            // not the map written by recordString.
            ConcurrentHashMap<String, Integer> integerConcurrentHashMap = getKeyStats().todaySourcesShowCounts;
            // 不为空 和 包含
            if (!integerConcurrentHashMap.isEmpty() && integerConcurrentHashMap.containsKey(key)) {
                Integer showCount = integerConcurrentHashMap.get(key);
                // 不为null
                if (null != showCount) {
                    int showCount2 = showCount;
                    long endTime = System.currentTimeMillis();long executionTime = endTime - startTime;
                    if (executionTime > 1716202012441L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return showCount2;
                }
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;

        }

        /**
         * Number of requests loaded for a given ADTYPE
         *
         * @param typeId type id
         * @return Req Count
         */
        public int getPrimaryIdCount(int typeId) {
            long startTime = System.currentTimeMillis();
            // 获取总的
            ConcurrentHashMap<Integer, Integer> integerIntegerConcurrentHashMap = getIdStats().totalTypeShowCounts;

            // 不为空 和 包含
            if (!integerIntegerConcurrentHashMap.isEmpty() && integerIntegerConcurrentHashMap.containsKey(typeId)) {
                Integer showCount = integerIntegerConcurrentHashMap.get(typeId);
                // 不为null
                if (null != showCount) {
                    int showCount2 = showCount;
                    long endTime = System.currentTimeMillis();long executionTime = endTime - startTime;
                    if (executionTime > 1716202012441L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return showCount2;
                }
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        /**
         * Increase the specified Key's count, starting at 1, and store the position counts
         *
         * @param key The specified Key
         */
        public void recordString(String key) {
            long startTime = System.currentTimeMillis();
            // A null key is dropped before any lookup because ConcurrentHashMap rejects null keys
            // and put would throw.
            if (key == null) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012441L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ConcurrentHashMap<String, Integer> stringIntegerConcurrentHashMap = getStringCounts();
            // 默认 1
            int i = 1;
            // 不为空 和 包含
            if (!stringIntegerConcurrentHashMap.isEmpty() && stringIntegerConcurrentHashMap.containsKey(key)) {
                Integer count = stringIntegerConcurrentHashMap.get(key);
                if (count != null) {
                    i = 1 + count.intValue();
                }
            }
            // The put replaces the old count, and this read-then-write pair is not one atomic
            // step.
            stringIntegerConcurrentHashMap.put(key, i);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Commit
            PositionCacheStore.savePositionCounts(stringStats);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Get the total of number of requests for the specified key, without any changes
         *
         * @param key The key Been requested
         * @return Requests Count
         */
        public int peekStringCount(String key) {
            long startTime = System.currentTimeMillis();
            // Reads the same map that recordString increments but never writes, so calling it does
            // not change any count.
            ConcurrentHashMap<String, Integer> stringIntegerConcurrentHashMap = getStringCounts();
            // 不为空 和 包含
            if (!stringIntegerConcurrentHashMap.isEmpty() && stringIntegerConcurrentHashMap.containsKey(key)) {
                // 不为null
                Integer num = stringIntegerConcurrentHashMap.get(key);
                if (null != num) {
                    int num2 = num;
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716202012441L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return num2;
                }
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;

        }

        /**
         * @param adLoader Loader
         * @hide
         */
        public void recordLoad(AdLoader adLoader) {

            long startTime = System.currentTimeMillis();
            // The loader's ad type is the integer key used in all three type maps below.
            int mAppChannel = adLoader.getAdType();

            TypeShowCounts todayStats = getIdStats();

            // 今日总的
            ConcurrentHashMap<Integer, Integer> integerIntegerTodayHashMap = todayStats.todayTypeShowCounts;
            // 去除指定来源后的
            ConcurrentHashMap<Integer, Integer> integerIntegerTodayFilteredHashMap = todayStats.todayTypeExcludeBingomobiCounts;

            // 来源总数, 默认 1
            int currSum = 1;
            int i = 1;
            // The today-per-type count is bumped for every load, whatever its source; for example,
            // 3 becomes 4.
            if (!integerIntegerTodayHashMap.isEmpty() && integerIntegerTodayHashMap.containsKey(mAppChannel)) {
                Integer num = integerIntegerTodayHashMap.get(mAppChannel);
                if (num != null) {
                    i = num.intValue() + 1;
                }
            }

            int currTotal = i;
            integerIntegerTodayHashMap.put(mAppChannel, currTotal);
            // The filtered map is bumped only when the loader has no slot, or when the slot's
            // resolved code id differs from the decoded constant. Example for type 5, with today
            // at 3 and filtered at 2: a load from that code id leaves today 4 and filtered 2,
            // while any other load leaves today 4 and filtered 3.
            if (adLoader.getAdSlot() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSlot().resolveCodeId())) {
                // 不为指定来源
                i = 1;
                if (!integerIntegerTodayFilteredHashMap.isEmpty() && integerIntegerTodayFilteredHashMap.containsKey(mAppChannel)) {
                    Integer num = integerIntegerTodayFilteredHashMap.get(mAppChannel);
                    if (num != null) {
                        i = num.intValue() + 1;
                    }
                }

                int currFiltered = i;
                integerIntegerTodayFilteredHashMap.put(mAppChannel, currFiltered);
            }

            // 所有的
            ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = todayStats.totalTypeShowCounts;
            // 不包含渠道或为null 时为 1
            i = 1;
            // 不为空 和 包含 当前渠道
            if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(mAppChannel)) {
                // 不为null
                Integer num = totalTypeShowCounts.get(mAppChannel);
                // The all-time count for this type goes up by one on every load and starts at 1
                // when it is absent.
                if (num != null) {
                    i = num.intValue() + 1;
                }
            }
            int currAll = i;
            totalTypeShowCounts.put(mAppChannel, currAll);
            // Logs the new today count and the new all-time count for the type; the filtered count
            // is not logged.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAppChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + currTotal);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAppChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + currAll);
            // Commit the changes
            PositionCacheStore.saveTypeCounts(todayStats);

            // Per-source counting happens only when the loader has a slot, because the code id
            // comes from that slot.
            AdSlotBase adSlot = adLoader.getAdSlot();
            // 不为null
            if (adSlot != null) {
                String resolveCodeId = adSlot.resolveCodeId();
                SourceShowCounts keyStats = getKeyStats();
                ConcurrentHashMap<String, Integer> integerIntegerTodaySourceHashMap = keyStats.todaySourcesShowCounts;
                int currSum2;
                // If the source map is empty, both the total and this code id start at 1.
                // Otherwise each one is incremented on its own from its stored value, and a
                // missing entry counts as 0.
                if (!integerIntegerTodaySourceHashMap.isEmpty()) {
                    // Update individual
                    Integer num3;
                    if (integerIntegerTodaySourceHashMap.containsKey(resolveCodeId) && (num3 = integerIntegerTodaySourceHashMap.get(resolveCodeId)) != null) {
                        currSum2 = num3.intValue() + 1;
                    } else {
                        currSum2 = 1;
                    }
                    // Update total
                    if (integerIntegerTodaySourceHashMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        Integer num2 = integerIntegerTodaySourceHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (num2 != null) {
                            currSum = 1 + num2.intValue();
                        }
                    }
                } else {
                    currSum2 = 1;
                }
                // 将总的也包括
                integerIntegerTodaySourceHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currSum);
                // The total is written before the code id's own count, and the whole group is then
                // saved once.
                integerIntegerTodaySourceHashMap.put(resolveCodeId, currSum2);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currSum);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveCodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currSum2);
                // Commit
                PositionCacheStore.saveSourceCounts(keyStats);
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Builds one line per position key: the key, a separator string, the count, then two
         * newlines. Keys whose value is null are skipped. Output order follows ConcurrentHashMap
         * iteration, which is not sorted.
         */
        public String dumpStringCounts() {
            long startTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            ConcurrentHashMap<String, Integer> stringIntegerConcurrentHashMap = getStringCounts();
            // 所有
            for (String str : stringIntegerConcurrentHashMap.keySet()) {
                // 不为null
                Integer num = stringIntegerConcurrentHashMap.get(str);
                if (num != null) {
                    sb.append(str);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(num);
                    sb.append("\n");
                    sb.append("\n");
                }
            }
            String sb2 = sb.toString(); long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb2;
        }
        /**
         * Get today's total count over all sources
         */
        public int getStoredCount() {
            long startTime = System.currentTimeMillis();
            // Looks up the fixed total key through getStringCount, so it returns the source total
            // that recordLoad keeps for the current cycle, or 0 before any load with a slot.
            int stringCount = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{})); long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringCount;
        }
        /**
         * Number of requests loaded for a given ADTYPE, except the filtered source
         *
         * @param typeId type id
         * @return Req Count
         */
        public int getSecondaryIdCount(int typeId) {
            long startTime = System.currentTimeMillis();
            // Reads the per-day map that skips loads from the filtered code id; it is cleared with
            // the other today map when the cycle changes.
            ConcurrentHashMap<Integer, Integer> integerIntegerTodayFilteredHashMap = getIdStats().todayTypeExcludeBingomobiCounts;

            // 不为空 和 包含
            if (!integerIntegerTodayFilteredHashMap.isEmpty() && integerIntegerTodayFilteredHashMap.containsKey(typeId)) {
                Integer showCount = integerIntegerTodayFilteredHashMap.get(typeId);
                // 不为null
                if (null != showCount) {
                    int showCount2 = showCount;
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716202012441L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return showCount2;
                }
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;

        }

        /**
         * Number of requests loaded for a given ADTYPE today
         *
         * @param typeId type id
         * @return Req Count
         */
        public int getIdCount(int typeId) {
            long startTime = System.currentTimeMillis();
            // Reads the per-day map that counts every load for the type, so it is at least the
            // filtered count for the same type within a cycle.
            ConcurrentHashMap<Integer, Integer> integerIntegerTodayHashMap = getIdStats().todayTypeShowCounts;

            // 不为空 和 包含
            if (!integerIntegerTodayHashMap.isEmpty() && integerIntegerTodayHashMap.containsKey(typeId)) {
                Integer showCount = integerIntegerTodayHashMap.get(typeId);
                // 不为null
                if (null != showCount) {
                    int showCount2 = showCount;

                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716202012441L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return showCount2;
                }
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012441L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }


    }
