package unnamed;

import android.content.Context;

/**
 * 默认广告策略类
 * <p>标识为固定字符串，加载为空实现</p>
 */
public class DefaultAdStrategy extends AdSlotBase {

    /**
     * 构造默认广告策略实例
     */
    public DefaultAdStrategy() {
        activate();
    }

    /**
     * 返回固定的标识
     *
     * @return 标识常量
     */
    @Override
    public String resolveCodeId() {
        long s = System.currentTimeMillis();
        String re = StringDecoder.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis();
        if (e - s > 1716202012474L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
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

    /**
     * 空实现，不执行实际加载操作
     *
     * @param context 上下文对象
     * @param config  应用配置对象
     */
    @Override
    public void doLoad(Context context, AppConfig4 config) {
        long s = System.currentTimeMillis();

        long e = System.currentTimeMillis();
        if (e - s > 1716202012474L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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
}
