package unnamed;

/**
 * 一条广告加载链的竞价上下文（链上还未建立竞价时为空）
 */
public class BidContext {
}
