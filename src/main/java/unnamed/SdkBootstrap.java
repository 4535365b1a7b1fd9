/*
 * Holds process-wide SDK setup state in static fields and exposes it through static methods. init
 * runs once per process: it rejects a repeat call or one for which AppInitializer.isCurrentProcess
 * is false, marks the SDK initialized, runs checkPrerequisites, initializes all modules with the
 * given configuration, sets debug logging from it, creates the AdLoaderImpl held as the config and
 * updates ContentNetworkController. getConfig returns that instance, or a fresh default callback
 * while init has not assigned it. Every method uses the same elapsed-time check, which prints only
 * above a fixed bound.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * Content SDK 统一初始化入口。
 * - 负责SDK初始化
 * - 提供SDK环境检查与配置访问
 */
public final class SdkBootstrap {
    /**
     * Set once init passes the repeat and process checks and never reset here, so every later init
     * call logs and returns.
     */
    private static boolean initialized = false;
    /**
     * Null until init assigns an AdLoaderImpl; getConfig substitutes a default while it is null.
     */
    private static AdCallback3 sdkConfig;

    /**
     * Throws instead of constructing, so the class is used only through its static members, even
     * if the constructor is reached by reflection.
     */
    private SdkBootstrap() {
        throw new RuntimeException(SdkBootstrap.class.getSimpleName() + StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
    }


    /**
     * 初始化SDK。
     *
     * @param application Application上下文
     * @param configure   SDK配置实例
     */
    public static void init(Application application, AdConfig5 configure) {
        long currentTimeMillis = System.currentTimeMillis();
        if (initialized) {
            DebugLog2.logErrorText(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            // 耗时统计，阈值极大，实际不会输出
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012749L) {
                System.out.println(l + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Returns without changing any state, so a later call from a process that passes this
        // check can still initialize.
        if (!AppInitializer.isCurrentProcess(application)) {
            DebugLog2.logErrorText(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012749L) {
                System.out.println(l + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Set before checkPrerequisites, so if a prerequisite check throws, a retry of init takes
        // the early-return branch above instead of running setup again.
        initialized = true;
        // Runs before setDebugEnabled below, so it reads the debug flag as it stood before this
        // call.
        checkPrerequisites();
        ModuleRegistry2.initAll(application, configure);
        // A null configure turns debug logging off rather than failing.
        DebugLog2.setDebugEnabled(configure != null && configure.isEnabled());
        // Assigned only after the modules are initialized, so getConfig keeps returning defaults
        // until this point.
        sdkConfig = new AdLoaderImpl();

        // 初始化内容网络控制器
        ContentNetworkController.update(application);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012749L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查SDK前置要求。
     */
    private static void checkPrerequisites() {
        long currentTimeMillis = System.currentTimeMillis();
        // With debug logging off, none of the checks run and nothing is thrown.
        if (!DebugLog2.isDebugEnabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012749L) {
                System.out.println(l + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        boolean started = AppInitializer.isInitStarted();
        // Throws only when initialization has neither started nor become ready; either condition
        // alone is enough to pass.
        if (!started && !AppInitializer.isReady()) {
            RuntimeException e = new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012749L) {
                System.out.println(l + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            throw e;
        }
        int sdkCode = ModuleRegistry.get(AdConfig4.class).getSDKVersionCode();
        // A module version code of 30000 is logged and throws; 30001 or higher passes.
        if (sdkCode < 30001) {
            DebugLog2.logErrorMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            RuntimeException e = new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012749L) {
                System.out.println(l + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            throw e;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012749L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 固定字符串
     */
    @NonNull
    public static String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // Decrypted on every call, with no caching.
        String s = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012749L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 获取SDK版本号。
     *
     * @return 当前SDK版本号
     */
    public static int getSdkVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012749L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Constant, independent of init and of the version code checked in checkPrerequisites.
        return 3001;
    }

    /**
     * 获取SDK配置实例。
     *
     * @return 当前SDK配置实例，如果未初始化则返回默认实例
     */
    @NonNull
    public static AdCallback3 getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback3 config = sdkConfig;
        // Each call made while sdkConfig is null logs an error and builds a new DefaultAdCallback,
        // so two such calls return different instances.
        if (config == null) {
            DebugLog2.logErrorText(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            AdCallback3.DefaultAdCallback defaultCallback = new AdCallback3.DefaultAdCallback();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012749L) {
                System.out.println(l + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            return defaultCallback;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012749L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
