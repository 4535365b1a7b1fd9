/*
 * Declares the listener for four ad lifecycle events (shown, closed, clicked and loaded) and
 * supplies DefaultAdCallback, a base implementation whose methods read none of their arguments.
 * Each event passes the page Activity, or a Context for loading, together with the settings, load
 * or request object for that ad. Every method is abstract in the interface, so an implementer must
 * provide all four, including the deprecated close event, unless it extends DefaultAdCallback and
 * overrides only the ones it needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Every callback also inherits whatever AdConfig7 declares, so an implementation has to satisfy
 * both types.
 */
public interface AdCallback3 extends AdConfig7 {
    /**
     * 广告展现回调
     *
     * @param activity 页面节点
     */
    void onAdShown(Activity activity, Settings3 settings);

    /**
     * 广告关闭后回调
     *
     * @param activity   页面节点
     * @param loadConfig 广告请求配置
     */
    @Deprecated
    void onAdClosed(Activity activity, LoadConfig loadConfig);

    /**
     * 广告点击成功后回调
     *
     * @param activity      页面节点
     * @param requestConfig 请求配置
     */
    void onAdClicked(Activity activity, RequestConfig requestConfig);

    /**
     * 广告加载完成后回调
     *
     * @param context    上下文
     * @param loadConfig 广告请求配置
     */
    void onAdLoaded(Context context, LoadConfig loadConfig);

    /**
     * Lets callers supply a listener without writing all four callbacks; every override reads only
     * the system clock and never its parameters.
     */
    class DefaultAdCallback implements AdCallback3 {
        @Override
        public void onAdShown(Activity activity, Settings3 settings) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long timeTaken = end - start;
            if (timeTaken > 1716202012747L) {
                System.out.println(timeTaken + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
        }

        /**
         * Still implemented although deprecated in the interface, because deprecation does not
         * remove the abstract method a concrete class must provide.
         */
        @Override
        public void onAdClosed(Activity activity, LoadConfig loadConfig) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long timeTaken = end - start;
            if (timeTaken > 1716202012747L) {
                System.out.println(timeTaken + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
        }

        @Override
        public void onAdClicked(Activity activity, RequestConfig requestConfig) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long timeTaken = end - start;
            if (timeTaken > 1716202012747L) {
                System.out.println(timeTaken + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
        }

        @Override
        public void onAdLoaded(Context context, LoadConfig loadConfig) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long timeTaken = end - start;
            if (timeTaken > 1716202012747L) {
                System.out.println(timeTaken + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
        }
    }
}
