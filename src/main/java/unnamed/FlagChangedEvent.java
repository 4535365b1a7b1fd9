package unnamed;

/**
 * Sticky event posted when the switch flag of the app state changes, with its new value.
 */
public class FlagChangedEvent {

    public final boolean flag;

    public FlagChangedEvent(boolean flag) {
        this.flag = flag;
    }
}
