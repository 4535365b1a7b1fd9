package unnamed;

/**
 * 一个广告源在各缓存池中的键：普通、备用、第三、第四缓存池
 */
public class AdSourceInfo {

    private final String defaultKey;
    private final String secondaryKey;
    private final String tertiaryKey;
    private final String quaternaryKey;

    public AdSourceInfo(String defaultKey, String secondaryKey, String tertiaryKey, String quaternaryKey) {
        this.defaultKey = defaultKey;
        this.secondaryKey = secondaryKey;
        this.tertiaryKey = tertiaryKey;
        this.quaternaryKey = quaternaryKey;
    }

    public String getDefaultKey() {
        return defaultKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public String getTertiaryKey() {
        return tertiaryKey;
    }

    public String getQuaternaryKey() {
        return quaternaryKey;
    }
}
