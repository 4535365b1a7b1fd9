package unnamed;

/**
 * 绑定到内容承载（ContentHost）上的内容元素
 */
public interface ContentItem2 {
}
