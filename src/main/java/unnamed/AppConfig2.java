/*
 * Holds fixed build-time values as static constants and hands out the eCPM offset through one
 * eagerly created shared instance.
 */
package unnamed;

public final class AppConfig2 {

    public static final String configValue1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String configValue2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String configValue3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final boolean debugMode = false;
    /**
     * A constant initializer makes this a compile-time constant, so callers inline it and must be
     * recompiled to see a change.
     */
    public static final int buildNumber = 3020142;

    /** 竞价上报时加在缓存 eCPM 上的偏移，随构建给定（本构建为 0） */
    private static final java.math.BigDecimal ECPM_OFFSET = java.math.BigDecimal.ZERO;

    private static final AppConfig2 INSTANCE = new AppConfig2();

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public java.math.BigDecimal getEcpmOffset() {
        return ECPM_OFFSET;
    }
}
