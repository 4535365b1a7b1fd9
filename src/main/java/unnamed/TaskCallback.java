package unnamed;

/** Receives the user's profile once it is loaded (or the failed one, with its status code). */
public interface TaskCallback {

    void onResult(DetailInfo profile);
}
