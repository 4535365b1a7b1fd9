package unnamed;

/**
 * 全局配置：资讯频道所用的配置值（资讯应用 id）
 */
public final class GlobalConfig {

    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private final Config config = new Config();

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /** 资讯应用 id（清单 meta-data） */
        public String getValue() {
            return ConstantsProvider.getInstance().getConfig().string("newsAppId");
        }
    }
}
