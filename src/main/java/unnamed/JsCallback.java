package unnamed;

/**
 * 交回网页的回调：广告事件以 JSON 文本交给 H5
 */
public interface JsCallback {

    void call(String json);
}
