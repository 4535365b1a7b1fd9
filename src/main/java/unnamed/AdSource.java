package unnamed;

/**
 * 按实验分组提供并行加载通道
 */
public interface AdSource {

    AdStrategy loadAd(String experimentType);
}
