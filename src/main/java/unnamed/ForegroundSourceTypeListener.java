package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后：发出振动样式的常驻通知（开始播放一集时）
 */
public class ForegroundSourceTypeListener implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public ForegroundSourceTypeListener(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return management.onVibrateSourceType(sourceType);
    }
}
