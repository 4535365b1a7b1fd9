package unnamed;

/** Receives the user's configuration once it is loaded (UserSessionManager2.requestUserInfo). */
public interface TaskItem {

    void onResult(AdConfig2 config);
}
