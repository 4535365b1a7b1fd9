package unnamed;

/**
 * 查询缓存广告的结果：命中时带上广告位、eCPM 与剩余有效时间，未命中为 null
 */
public interface AdCacheListener {

    void onBidResult(BidResult result);
}
