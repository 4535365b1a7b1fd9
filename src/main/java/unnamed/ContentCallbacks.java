package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容 SDK 打开内容页的入口。实现类覆写 show 或 loadContent 之一，另一个转给它。
 */
public interface ContentCallbacks {

    default void show(Activity activity, Settings3 settings, ContentConfig config) {
        loadContent(activity, settings, config);
    }

    default void loadContent(Activity activity, Settings3 settings, ContentConfig config) {
        show(activity, settings, config);
    }
}
