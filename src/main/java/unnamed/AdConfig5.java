/*
 * Holds an on/off flag and a Request2 reference, and is built only through the nested Builder
 * because the outer constructor is private. Callers get a Builder from builder() and set values
 * with withEnabled and withConfig in any order. They then call build(), which creates the instance
 * and writes both fields through the static setEnabled and setConfig helpers. Those helpers can
 * also change an instance that is already built, so a built object is not fixed. Each method times
 * its own body with System.currentTimeMillis and prints a line only when the elapsed time passes a
 * fixed limit.
 */
package unnamed;

/**
 * 广告配置实体类（通过Builder构建）
 * 包含广告开关和广告SDK请求配置信息
 */
public final class AdConfig5 {

    /**
     * 广告功能开关
     * true表示开启广告功能，false表示关闭
     */
    private boolean enabled;

    /**
     * 广告SDK请求配置信息
     */
    private Request2 config;

    /**
     * 创建广告配置的构建器
     *
     * @return 广告配置构建器实例
     */
    public static Builder builder() {
        long start = System.currentTimeMillis();
        // Each call makes a new Builder, so separate builds never share pending values; its fields
        // start as false and null.
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 设置广告功能开关
     *
     * @param target  要设置的配置实例
     * @param enabled 是否开启广告功能
     * @return 设置后的开关状态
     */
    public static boolean setEnabled(AdConfig5 target, boolean enabled) {
        long start = System.currentTimeMillis();
        // The method is static, so it writes the private field of whichever instance is passed; a
        // null target throws NullPointerException before anything is returned.
        target.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the argument itself, not a fresh read of the field.
        return enabled;
    }

    /**
     * 设置广告SDK请求配置
     *
     * @param target 要设置的配置实例
     * @param config 广告SDK请求配置信息
     * @return 设置后的配置信息
     */
    public static Request2 setConfig(AdConfig5 target, Request2 config) {

        long start = System.currentTimeMillis();
        // Stores the reference as given; null is accepted and later comes back from getConfig.
        target.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * 获取广告功能开关状态
     *
     * @return 广告功能是否开启
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Stays false unless build or setEnabled stored true.
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告SDK请求配置信息
     *
     * @return 广告SDK请求配置信息
     */
    public Request2 getConfig() {
        long start = System.currentTimeMillis();
        Request2 result = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 私有构造函数，防止外部直接实例化
     * 只能通过Builder构建
     */
    private AdConfig5() {
        // 私有构造
    }

    /**
     * 广告配置构建器类
     * 用于构建AdConfig实例
     */
    public static class Builder {
        /**
         * 广告功能开关
         */
        private boolean enabled;

        /**
         * 广告SDK请求配置信息
         */
        private Request2 config;

        /**
         * 私有构造函数，防止外部直接实例化
         */
        private Builder() {
            // 私有构造
        }

        /**
         * 设置广告功能开关
         *
         * @param enabled 是否开启广告功能
         * @return 构建器实例，支持链式调用
         */
        public Builder withEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            // A later call overwrites an earlier one, so the last value set before build wins.
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018033L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Returning this lets calls chain, e.g.
            // builder().withEnabled(true).withConfig(c).build().
            return this;
        }

        /**
         * 设置广告SDK请求配置
         *
         * @param config 广告SDK请求配置信息
         * @return 构建器实例，支持链式调用
         */
        public Builder withConfig(Request2 config) {
            long start = System.currentTimeMillis();
            this.config = config;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018033L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * 构建AdConfig实例
         *
         * @return 构建完成的广告配置实例
         */
        public AdConfig5 build() {

            long start = System.currentTimeMillis();
            // The private constructor can be reached here because Builder is nested in the same
            // class.
            AdConfig5 result = new AdConfig5();
            // The two fields are independent, so the order of these two calls changes nothing.
            // Calling build twice gives two separate objects that share the same Request2
            // reference.
            setConfig(result, config);
            setEnabled(result, enabled);


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018033L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return result;
        }
    }
}
