/*
 * Holds string constants for an app key prefix and for event property keys, each produced by
 * StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface ConfigKeys {
    String  APP_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys are grouped under EventKeys, and their names pair with the push-event fields built in
     * PushEventTracker: headline, subtitle, element content, session id and activity state.
     */
    interface EventKeys {
        String EVENT_TRACK_NAME           = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_PUSH_HEADLINE        = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_PUSH_SUBTITLE        = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_ELEMENT_CONTENT      = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_SESSION_ID           = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_ACTIVITY_STATE       = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_ACTIVITY_STATE_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_PROPERTY_KEY         = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
