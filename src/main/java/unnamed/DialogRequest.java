package unnamed;

/**
 * A start step that waits on the privacy dialog: the caller (the launcher) continues in complete();
 * the state tells what the user did: 0 shown, 1 agreed, 2 refused.
 */
public abstract class DialogRequest {

    public static final int STATE_NONE = -1;
    public static final int STATE_SHOWN = 0;
    public static final int STATE_AGREED = 1;
    public static final int STATE_REFUSED = 2;

    private volatile int state = STATE_NONE;

    public void setState(int state) {
        this.state = state;
        onStateChanged(state);
    }

    public int getState() {
        return state;
    }

    /** Called on each state change; the launcher may react to a refusal. */
    protected void onStateChanged(int state) {
        // a request that only waits for complete() needs no state
    }

    /** The dialog step is done: go on with the start. */
    public abstract void complete();
}
