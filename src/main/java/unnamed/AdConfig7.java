package unnamed;

/**
 * 内容页入口的标记接口：{@link AdCallback3} 的各实现由此识别
 */
public interface AdConfig7 {
}
