/*
 * Stores the Application through the parent class, then creates a SubscriptionStatus and forwards
 * reset and queryStatus calls to it unchanged.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 广告SDK应用程序类
 * 继承自ApplicationHolder，将状态查询和重置转交给 SubscriptionStatus
 */
public class AdSdkApplication extends ApplicationHolder implements ConfigConstants3 {

    /**
     * 订阅状态管理器
     * 实际处理初始化和回调注册
     */
    private SubscriptionStatus loader;

    /**
     * 设置应用程序实例并初始化订阅加载器
     * 重写父类方法，在应用初始化时创建SubscriptionStatus实例
     *
     * @param application 应用程序实例
     */
    @Override
    public void setApplication(Application application) {

        long start = System.currentTimeMillis();
        // The parent logic runs before the loader is created.
        super.setApplication(application);
        // Every call replaces the loader with a new SubscriptionStatus and drops the previous one.
        loader = new SubscriptionStatus();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 清除当日缓存的状态
     * 交给订阅加载器处理
     *
     * @param context 上下文
     */
    @Override
    public void reset(Context context) {
        long start = System.currentTimeMillis();
        // setApplication must have run first; until then loader is null and this call throws
        // NullPointerException.
        loader.reset(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 查询状态
     * 交给订阅加载器查询
     *
     * @param callback 结果回调对象
     */
    @Override
    public void queryStatus(Callback2<Boolean> callback) {
        long start = System.currentTimeMillis();
        // The callback goes to the loader as is; when it fires, and on which thread, is decided
        // inside SubscriptionStatus.
        loader.queryStatus(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
