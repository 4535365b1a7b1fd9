package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 广告SDK应用程序类
 * 继承自ApplicationHolder，将初始化和回调注册转交给 SubscriptionStatus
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
        super.setApplication(application);
        loader = new SubscriptionStatus();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 初始化
     * 将上下文交给订阅加载器进行初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        long start = System.currentTimeMillis();
        loader.init(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 添加结果回调
     * 将回调注册到订阅加载器
     *
     * @param callback 结果回调对象
     */
    @Override
    public void addCallback(ResultCallback3<Boolean> callback) {
        long start = System.currentTimeMillis();
        loader.addCallback(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
