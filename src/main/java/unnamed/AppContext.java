/*
 * Keeps one process-wide Application in a static field and hands out its application Context.
 * setApplication must run first: it stores the Application and passes it on to the storage path
 * helper. getContext throws IllegalStateException while nothing has been stored.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 应用上下文工具类
 * 1. 提供全局 Application Context 的获取；
 * 2. 初始化存储路径工具类（PathConstants.StoragePaths）；
 * 3. 若未初始化则抛出明确的异常提醒。
 */
public class AppContext {
    /**
     * Written only by setApplication and never cleared in this class; while it is null, getContext
     * throws instead of returning.
     */
    private static Application application;

    /**
     * 获取全局应用上下文
     * <p>
     * 必须在调用 setApplication() 之后使用，否则会抛出异常
     *
     * @return Context 应用全局上下文
     */
    public static Context getContext() {
        final long timestamp = System.currentTimeMillis();
        if (application != null) {
            // Asks the stored Application for its application Context instead of returning the
            // Application object directly.
            Context context = application.getApplicationContext();
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202012765L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }
        // Reached when setApplication has not run yet or was passed null.
        IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long hi1 = System.currentTimeMillis() - timestamp;
        if (hi1 > 1716202012765L) {
            System.out.println(hi1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw exception;
    }

    /**
     * 初始化全局上下文，并绑定目录路径
     *
     * @param app 全局 Application 对象
     */
    public static void setApplication(Application app) {
        final long timestamp = System.currentTimeMillis();
        // Assigned before the path update on the next line, so the field is already set even if
        // that update throws.
        application = app;
        ((PathConstants.StoragePaths) null).updatePaths(app);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202012765L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
