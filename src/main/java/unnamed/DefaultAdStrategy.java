/*
 * Fallback ad slot strategy whose answers are fixed. The code id comes from a decoded constant,
 * canShow returns false, isReady and isActive return true, and doLoad does nothing. The
 * constructor calls activate from AdSlotBase, so instances start activated. Taken together, it
 * reports itself ready and active while never allowing a show.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends AdSlotBase {
    @Override // unnamed.AdSlotBase
    public String resolveCodeId() {
        long startTimeNano = System.currentTimeMillis();
        // Decoded again on each call rather than cached.
        String decryptedCodeId = StringDecoder.decode(new byte[]{}, new byte[0]);
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return decryptedCodeId;
    }

    /**
     * 默认策略始终返回false
     *
     * @param requestParam 请求参数
     * @return 始终返回false
     */
    @Override
    public boolean canShow(int requestParam) {
        long s = System.currentTimeMillis();
        boolean re = false;
        long e = System.currentTimeMillis();
        if (e - s > 1716202012474L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override // unnamed.AdSlotBase
    public void doLoad(Context context, AppConfig4 appContext) {
        // Has no loading step, so the true from isReady is not backed by any loaded content.
        long startTimeNano = System.currentTimeMillis();
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
    }

    /**
     * 默认策略始终返回true
     *
     * @param count 数量
     * @return 始终返回true
     */
    @Override
    public boolean isReady(int count) {
        long s = System.currentTimeMillis();
        boolean re = true;
        long e = System.currentTimeMillis();
        if (e - s > 1716202012474L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override // unnamed.AdSlotBase
    public boolean isActive() {
        long startTimeNano = System.currentTimeMillis();
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012474L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return true;
    }

    /**
     * 构造默认广告策略实例
     */
    public DefaultAdStrategy() {
        // Runs during construction, so every instance is already activated when the constructor
        // returns.
        activate();
    }
}
