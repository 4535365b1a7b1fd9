package unnamed;

import java.util.Map;

/** Listener of a content video request (Settings3): session, page, event and device reports of the content SDK. */
public interface Listener2 {

    void onSessionStart(Map<String, Object> data);

    void onSessionEnd(Map<String, Object> data);

    void onEventTracked(int typeId, String msgId, Map<String, Object> data);

    void onPageView(Map<String, Object> data);

    void onPageExit(Map<String, Object> data);

    void onUserAction(Map<String, Object> data);

    void onCrashReport(Map<String, Object> data);

    void onNetworkStatus(Map<String, Object> data);

    void onDeviceInfo(Map<String, Object> data);

    void onAppConfig(Map<String, Object> data);
}
