package unnamed;

/** Told when a user action has been reported: whether it went through, and the error message if not. */
public interface TaskListener {

    void onComplete(boolean success, String message);
}
