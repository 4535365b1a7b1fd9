/*
 * Holds one bottom ad pool config item, fixed at construction, and returns that same reference
 * from getPoolItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

// 持有一个底部广告池配置项
public class BottomAdPoolHolder {

    /**
     * Final and set once by the constructor; it is null if null was passed in.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem poolItem;

    public BottomAdPoolHolder(BottomAdPoolConfig.BottomAdPoolConfigItem poolItem) {
        this.poolItem = poolItem;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getPoolItem() {
        long start = System.currentTimeMillis();

        // The stored reference itself is returned, so any change made through it is seen by every
        // caller.
        BottomAdPoolConfig.BottomAdPoolConfigItem result = poolItem;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012500L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
