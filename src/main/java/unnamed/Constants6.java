/*
 * Groups int state codes and string key constants into nested interfaces, referenced as
 * Constants6.States.STATE_ONE and similar. Every string key is produced by StringDecoder.decode
 * when its interface is initialized.
 */
package unnamed;

public interface Constants6 {
    /**
     * The states count up from STATE_NONE at zero.
     */
    interface States {
        int STATE_NONE = 0;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
    }

    interface SingleKey {
        String KEY_SINGLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface Keys {
        String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
