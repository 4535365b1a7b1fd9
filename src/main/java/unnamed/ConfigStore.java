package unnamed;

/**
 * 最近一次从服务端取得的用户配置（UserSessionManager2 每次拿到新的资料时更新）
 */
public final class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    private volatile AdConfig2 config;

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(AdConfig2 config) {
        this.config = config;
    }
}
