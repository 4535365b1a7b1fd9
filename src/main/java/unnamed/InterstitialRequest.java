package unnamed;

/** Answer of a login-state query: whether the login page has to come first. */
public abstract class InterstitialRequest {

    public abstract void onResult(boolean show);

    /** The query failed. */
    public void onError() {
        onResult(false);
    }

    /** The user left the page without logging in. */
    public void onCancel() {
        onResult(false);
    }
}
