package unnamed;

/** Follows the app's foreground time: started once, paused and resumed with the app, stopped at the end. */
public interface LifecycleListener {

    void start();

    void pause();

    void resume();

    void stop();
}
