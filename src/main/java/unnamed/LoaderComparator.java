/*
 * Orders AdLoader objects by price using compare2 inherited from DoubleComparator, with a null
 * loader counted as price -1. The raw compare casts both arguments to AdLoader, so any other
 * element type throws ClassCastException.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class LoaderComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        long time = System.currentTimeMillis();
        int compare = compareLoaders((AdLoader) obj, (AdLoader) obj2);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012298L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }

    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long time = System.currentTimeMillis();
        // The names are swapped: price2 holds the first loader's price and price1 the second, so
        // compare2 receives the first loader's price first. For example, null against a loader
        // priced 0.5 calls compare2(-1.0, 0.5).
        double price1 = -1.0d;
        double price2 = adLoader == null ? -1.0d : adLoader.getPrice();
        if (adLoader2 != null) {
            price1 = adLoader2.getPrice();
        }
        // The same reference, including two nulls, returns 0 without calling compare2. Distinct
        // loaders with equal prices still go to compare2.
        if (adLoader == adLoader2) {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1716202012298L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compare2 = compare2(price2, price1);
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1716202012298L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare2;
    }
}
