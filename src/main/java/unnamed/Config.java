package unnamed;

/** Listener of a video player's events. */
public interface Config {

    void onStart();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int errorCode, String errorMessage);

    void onPageClose();
}
