package unnamed;

/**
 * 快手短剧的配置：内容页广告位 id（隐藏字符串）
 */
public final class DramaConfigManager {

    private static final DramaConfigManager INSTANCE = new DramaConfigManager();

    private final Config config = new Config();

    private DramaConfigManager() {
    }

    public static DramaConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final long contentPosId = parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

        private static long parse(String value) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        /** 内容页广告位 id，未配置时为 0 */
        public long getContentPosId() {
            return contentPosId;
        }
    }
}
