package unnamed;

public final class DebugConfig2 {
    public static final boolean debugEnabled = false;
    public static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
