package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 富媒体页面能力接口定义类。
 * <li>1 {@link #show(Activity, RequestConfig, ContentConfig)} 内容展示：负责展示富媒体信息流页面
 * <li>2 {@link #isSupported()} 能力支持状态：负责检测当前是否支持富媒体信息流页面
 */
public interface ContentPage extends SdkProvider, ContentActions {
    /**
     * 检测当前是否已支持富媒体页面能力。
     *
     * @return true 表示支持，false 表示不支持。
     */
    boolean isSupported();

    /**
     * 富媒体页面默认实现类。
     *
     * 展示时只输出错误日志，并报告不支持该能力。
     */
    final class DefaultContentPage extends DefaultSdkProvider implements ContentPage {
        /**
         * 调用富媒体展示方法时输出日志。
         *
         * @param activity 当前页面上下文（未使用）。
         * @param config 请求参数（未使用）。
         * @param contentConfig 富媒体配置项（未使用）。
         */
        @Override
        public void show(Activity activity, RequestConfig config, ContentConfig contentConfig) {
            final long timestamp = System.currentTimeMillis();
            DebugLog2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018040L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 默认不支持富媒体能力。
         *
         * @return false 表示不支持。
         */
        @Override
        public boolean isSupported() {
            final long timestamp = System.currentTimeMillis();
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018040L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
