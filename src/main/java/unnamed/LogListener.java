package unnamed;

/** Receives the messages of a background job: info, warnings, a result code, and the end. */
public interface LogListener {

    void onInfo(String message);

    void onWarning(String message);

    void onCode(int code);

    void onComplete();
}
