package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后：发出带提示音的常驻通知（应用退到后台时）
 */
public class BackgroundSourceTypeListener implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public BackgroundSourceTypeListener(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return management.onSoundSourceType(sourceType);
    }
}
