package unnamed;

public interface Constants {
    String TEXT = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
