package unnamed;

/**
 * 缓存常量（清单 meta-data，未设置时为 0）
 */
public final class AppConstants4 {

    /** 缓存的最大文件数 */
    public static final int defaultRetryCount = (int) ConstantsProvider.getInstance().getConfig().number("defaultRetryCount");

    /** 最大大小 */
    public static final int maxBatchSize = (int) ConstantsProvider.getInstance().getConfig().number("maxBatchSize");
}
