package unnamed;

/**
 * 自动策略加载前的条件：有广告位与加载策略，广告位按配置可以出广告；
 * 链用缓存时，广告位还须允许缓存
 */
public final class LoadConditions {

    private LoadConditions() {
    }

    public static boolean check(AdPositionLoader2 position, AdStrategy3 strategy, boolean cacheEnabled) {
        if (position == null || strategy == null) {
            return false;
        }
        if (!AdConfigManager.getInstance().shouldShowAd(position.getPositionKey())) {
            return false;
        }
        return !cacheEnabled || position.isCacheAllowed();
    }
}
