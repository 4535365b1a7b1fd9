package unnamed;

/** A payment result posted on the event bus: 0 paid, 1 cancelled, 2 failed, 3 not started. */
public class PayEvent {

    public int code;
    public String message;
}
