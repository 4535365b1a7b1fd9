package unnamed;

/**
 * 内容列表中的一项：一条内容，或穿插其间的广告位
 */
public interface ContentInfo {
}
