package unnamed;

public final class AppConfig2 {

    public static final String configValue1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String configValue2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String configValue3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final boolean debugMode = false;
    public static final int buildNumber = 3020142;
}
