/*
 * Keeps one process-wide StoreManager that hands out AlarmScheduler objects by name. It creates
 * each one on first request and returns the same object for that name afterwards. Each new
 * scheduler is given the package name, keyPrefix and the requested name joined together. The
 * schedulers are cached under the plain name in a map guarded by its own lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 存储管理器类
 * 按名称创建并缓存 AlarmScheduler 实例
 */
public class StoreManager {

    /**
     * 单例实例
     */
    private static StoreManager instance;

    /**
     * 拼接在包名与存储名称之间的连接串
     */
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储项缓存，避免重复创建相同名称的存储对象
     */
    private HashMap<String, AlarmScheduler> stores = new HashMap<>();

    /**
     * 应用上下文，用于创建存储对象
     */
    private Context context;

    /**
     * 私有构造函数，用于单例模式
     * 优先使用应用上下文
     *
     * @param context 用于获取应用上下文
     */
    private StoreManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null, so the field is
        // not left null here.
        this.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * 获取 StoreManager 的单例实例
     *
     * @param context 用于初始化存储管理器的上下文
     * @return StoreManager 的单例实例
     */
    public static StoreManager getInstance(Context context) {

        long start = System.currentTimeMillis();
        if (instance == null) {
            // Only the first caller's context is used; contexts passed to later getInstance calls
            // are ignored.
            instance = new StoreManager(context);
        }
        StoreManager result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定名称的 AlarmScheduler 实例
     * 如果指定名称的实例不存在，则创建并缓存一个新的实例
     *
     * @param name 存储的名称
     * @return 对应名称的 AlarmScheduler 实例，若名称为空则为 null
     */
    public AlarmScheduler getStore(String name) {


        long start = System.currentTimeMillis();
        // Null and empty names both return null without touching the cache.
        if (TextUtils.isEmpty(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012542L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        AlarmScheduler alarmScheduler;
        try {
            // Holding the map's lock for both the lookup and the insert means two threads asking
            // for the same new name get one shared instance.
            synchronized (this.stores) {
                alarmScheduler = this.stores.get(name);
                if (alarmScheduler == null) {
                    // 缓存中没有该名称时新建并缓存
                    alarmScheduler = new AlarmScheduler(this.context, context.getPackageName() + keyPrefix + name);
                    this.stores.put(name, alarmScheduler);
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012542L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // If the AlarmScheduler constructor throws, put never ran, so nothing is cached and a
            // later call for that name tries again.
            throw e;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return alarmScheduler;

    }
}
