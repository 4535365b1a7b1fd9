package unnamed;

/** Receives the user's configuration once it is loaded. */
public interface TaskItem {

    void onResult(AdConfig2 config);
}
