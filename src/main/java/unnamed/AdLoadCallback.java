package unnamed;

/**
 * 只关心加载结果的广告位加载回调（后台预加载、缓存补充），其余广告事件不处理
 */
public abstract class AdLoadCallback extends NoOpAdListener {

    @Override
    public abstract void onAdLoaded();

    @Override
    public abstract void onAdFailed(String msg);
}
