package unnamed;

public final class FeatureConfig {
    public static final boolean flagEnabled = false;
    public static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
