package unnamed;

/**
 * 需要事件详情的广告监听：广告事件带上事件数据
 */
public interface AdEventListener {

    void onAdEvent(ValueHolder event);
}
