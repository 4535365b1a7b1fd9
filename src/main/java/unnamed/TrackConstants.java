package unnamed;

/** Fixed property values of the membership tracking events (SensorsTracker). */
public final class TrackConstants {

    /** Value of the property that marks an event as carrying a membership good. */
    public static final String goodConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    private TrackConstants() {
    }
}
