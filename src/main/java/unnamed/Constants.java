package unnamed;

public interface Constants {
    String TEXT = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Ad positions of the drama pages. */
    interface ADPositionId {
        /** interstitial when the main tabs switch */
        String SWITCH_TAB_POSITION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
