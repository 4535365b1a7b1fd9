package unnamed;

/**
 * 资讯页的常量
 */
public final class Constant {

    /** 资讯默认频道 id */
    private static final String DEFAULT_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Constant() {
    }

    public static String getDefaultChannelId() {
        return DEFAULT_CHANNEL_ID;
    }
}
