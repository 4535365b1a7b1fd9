package unnamed;

/** Result of SessionManager.fetchConfig: the user configuration the server returned, or why there is none. */
public interface ConfigCallback {

    void onSuccess(UserInfo2 config);

    void onFailure(String message);
}
