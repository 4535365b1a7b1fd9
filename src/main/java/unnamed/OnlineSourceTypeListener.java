package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后：常驻通知正在显示时刷新它（进入播放页时）
 */
public class OnlineSourceTypeListener implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public OnlineSourceTypeListener(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return management.onRefreshSourceType(sourceType);
    }
}
