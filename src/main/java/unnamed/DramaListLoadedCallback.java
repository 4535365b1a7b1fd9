package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 常驻通知取短剧列表：取得后由通知视图选出要展示的短剧
 */
public class DramaListLoadedCallback implements Function1<List<DramaItem>, Unit> {

    private final DramaNotificationRemoteViews views;
    private final ValueCallback2<Boolean> callback;

    public DramaListLoadedCallback(DramaNotificationRemoteViews views, ValueCallback2<Boolean> callback) {
        this.views = views;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<DramaItem> list) {
        return views.onDramaItemsCallback(callback, list);
    }
}
