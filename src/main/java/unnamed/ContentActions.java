package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开一个内容页（信息流 / 内容广告）
 * 实现方以 show 或 openContent 之一实现，另一个转给它。
 */
public interface ContentActions {

    default void show(Activity activity, RequestConfig config, ContentConfig contentConfig) {
        openContent(activity, config, contentConfig);
    }

    default void openContent(Activity activity, RequestConfig config, ContentConfig contentConfig) {
        show(activity, config, contentConfig);
    }
}
