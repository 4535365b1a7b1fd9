package unnamed;

/**
 * 全局竞价方式的开关：读取广告源配置下发的竞价类型（{@link AdConfigManager#getBidType()}），
 * 供加载链在日志标签里注明当前所用的竞价方式
 */
public final class BidSwitch {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_COVER = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_FEED = 3;
    public static final int TYPE_SPLASH = 4;

    private BidSwitch() {
    }

    private static int bidType() {
        return AdConfigManager.getInstance().getBidType();
    }

    /** 是否开启竞价 */
    public static boolean isEnabled() {
        return bidType() != TYPE_NONE;
    }

    public static boolean isCover() {
        return bidType() == TYPE_COVER;
    }

    public static boolean isBanner() {
        return bidType() == TYPE_BANNER;
    }

    public static boolean isFeed() {
        return bidType() == TYPE_FEED;
    }

    public static boolean isSplash() {
        return bidType() == TYPE_SPLASH;
    }

    /** 固定阈值方式的 eCPM 门槛（扩展配置下发），未下发时为空 */
    public static Double getFixedThreshold() {
        AdConfig6.ExtConfig extConfig = AdConfigManager.getInstance().getExtConfig();
        return extConfig != null ? extConfig.minEcpm : null;
    }

    /** 底价方式的竞价底价，未下发时为空 */
    public static Double getEcpmFloor() {
        return AdConfigManager.getFloorPrice();
    }
}
