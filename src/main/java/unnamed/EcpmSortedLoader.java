/*
 * Wraps an AdLoader so that loaders can be ordered by the double their illiii1IIl() returns. A
 * larger value places the wrapper earlier in an ascending sort. compareTo casts its argument and
 * hands off to compareEcpm, while toString joins several of the loader's values into one line.
 * Each method times its own body with System.currentTimeMillis and prints the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmSortedLoader implements Comparable {
    /**
     * Set once in the constructor; compareEcpm relies on the reference identity of this field to
     * detect the same loader.
     */
    public final AdLoader loader;

    public EcpmSortedLoader(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        final long startTime = System.currentTimeMillis();

        // An argument that is not an EcpmSortedLoader throws ClassCastException here, and a null
        // one fails with NullPointerException when compareEcpm reads other.loader.
        final int compareResult = compareEcpm((EcpmSortedLoader) o);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012463L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return compareResult;
    }

    // Higher eCPM sorts first; equal values never compare as 0 unless it is the same loader
    public int compareEcpm(EcpmSortedLoader other) {
        final long startTime = System.currentTimeMillis();
        // This is an identity check, not equals, so two wrappers around the same AdLoader compare
        // as 0 without reading any value.
        if (this.loader == other.loader) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012463L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        double ecpm1 = this.loader.illiii1IIl();
        double ecpm2 = other.loader.illiii1IIl();

        // Example: 2.5 against 1.0 returns -1 below, and 1.0 against 2.5 returns 1.
        if (ecpm1 > ecpm2) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012463L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm1 < ecpm2) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012463L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012463L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return 1;
    }

    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();

        // Five loader values are appended in a fixed order, each preceded by a decoded separator
        // string, and the text is closed with a brace.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getSubScore());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.liilli1iI());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getSourceName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getScore());
        sb.append('}');

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012463L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb.toString();
    }
}
