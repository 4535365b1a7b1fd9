/*
 * Holds ecpm records parsed from JSON into two lists, one keyed by ad platform and code id and one
 * by ad type, whose nested classes order records of the same key with the most recent execTime
 * first. Each compare method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds with a decoded suffix only when that exceeds a fixed threshold. The returned order
 * never depends on that timing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {
    /**
     * fastjson maps the JSON key named in each annotation onto its field, so renaming a Java field
     * leaves the wire key unchanged.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    /**
     * Raw Comparable, so compareTo takes Object and casts; anything other than an AdIdEcpm throws
     * ClassCastException.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;
        /**
         * ecpm is kept as the JSON string and plays no part in ordering.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            // Delegates to compareAdId; the timing wrapper only adds output and returns the result
            // unchanged.
            long startTime = System.currentTimeMillis();
            int result = this.compareAdId((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareAdId(AdIdEcpm other) {
            long startTime = System.currentTimeMillis();
            // The identity check returns 0 before any field is read, so comparing an instance with
            // itself works even with null fields.
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012319L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // adPlatform and codeId of this must be non-null, since equals is called on them; a
            // differing platform or code id returns 1 whichever record is passed in.
            if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012319L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012319L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // Arguments are swapped to sort by time descending: with this.execTime 200 and
            // other.execTime 100, Long.compare(100, 200) gives -1, so the newer record comes
            // first.
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same raw Comparable pattern as AdIdEcpm, keyed by the int adType instead of platform and
     * code id.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = this.compareSeries((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareSeries(SeriesEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012319L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Primitive comparison, so no null precondition; any differing adType returns 1.
            if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012319L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
