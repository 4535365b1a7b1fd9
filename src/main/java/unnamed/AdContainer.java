package unnamed;

/**
 * 按 key 缓存在 ItemCache 中的广告
 */
public interface AdContainer {
}
