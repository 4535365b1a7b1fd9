package unnamed;

import java.util.UUID;

/**
 * 一次播放会话的标识
 */
public final class SessionHelper {

    private SessionHelper() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
