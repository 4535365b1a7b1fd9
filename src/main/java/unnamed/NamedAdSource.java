/*
 * Ad slot that only carries a name: that name serves as its code id, and it never loads, is never
 * ready and never reports that it can show.
 */
package unnamed;

import android.content.Context;

// 只保存名称的广告源，加载与状态查询均为空实现
public class NamedAdSource extends AdSlotBase {
    /**
     * Set only in the constructor and read back by resolveCodeId.
     */
    private String name;

    public NamedAdSource(String name) {
        this.name = name;
    }

    /**
     * The code id is exactly the constructor's name, including null if null was given.
     */
    @Override
    public String resolveCodeId() {
        long start = System.currentTimeMillis();

        String result = name;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012474L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns false for every position, so this source is never offered for display.
     */
    @Override
    public boolean canShow(int position) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012474L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Starts no load and ignores both the context and the config, which is why isReady never turns
     * true.
     */
    @Override
    public void doLoad(Context context, AppConfig4 config) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012474L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always false, whatever the position and whether or not doLoad was called.
     */
    @Override
    public boolean isReady(int position) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012474L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

}
