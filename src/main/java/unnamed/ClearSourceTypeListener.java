package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 取得短剧来源后：移除常驻通知（通知上的关闭按钮）
 */
public final class ClearSourceTypeListener {

    public static final Function1<Integer, Unit> clearCallback = DramaNotificationManagement::cancelNotification;

    private ClearSourceTypeListener() {
    }
}
