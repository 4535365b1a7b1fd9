/*
 * Orders bid entries by their loader's price, highest first. compare casts both arguments to
 * LoaderEntry and delegates to compareKeys, so passing any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * 使用价格比较竞价数据的比较器.
 *
 */
public class PriceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long millis = System.currentTimeMillis();
        int result = compareKeys((LoaderEntry) o1, (LoaderEntry) o2);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012305l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按照比较竞价key.
     *
     * @param key1 竞价数据1
     * @param key2 竞价数据2
     * @return 比较结果
     */
    public int compareKeys(LoaderEntry key1, LoaderEntry key2) {
        long millis = System.currentTimeMillis();
        double price1 = key1.loader.getPrice();
        // The arguments are swapped in Double.compare to get descending order. For prices 3.0 and
        // 5.0 the result is positive, so the 5.0 entry sorts first. NaN counts as greater than any
        // price and also sorts first, and equal prices give 0.
        double price2 = key2.loader.getPrice();
        // 价格从大到小排列
        int result = Double.compare(price2, price1);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012305l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
