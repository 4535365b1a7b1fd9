package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class WaterfallStrategy extends AdListManager { // 扩展 AdListManager 类

    public AdChainLoader manager; // 定义一个 AdChainLoader 类型的成员变量 manager，用于存储广告链加载器

    public WaterfallStrategy(AdChainLoader adLoader, PositionConfigBean positionConfig, ClientConfig clientConfig, boolean flag) { // 构造函数，接收 AdChainLoader、PositionConfigBean、ClientConfig 和一个布尔值 flag 作为参数
        super(adLoader, positionConfig, clientConfig, flag); // 调用父类 AdListManager 的构造函数
        this.manager = adLoader; // 将传入的 adLoader 赋值给成员变量 manager
    }

    @Override // 重写父类的方法
    public void logLoadResult(List<AdCandidate> candidates) { // 记录广告加载结果的方法
        final long startTime = System.currentTimeMillis(); // 获取当前时间（毫秒）
        super.logLoadResult(candidates); // 调用父类的方法
        AdStatsTracker.getInstance().recordCount(AdStatsTracker.TRACK_KEY, candidates.size()); // 记录广告候选数量
        final long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1716202012442L) { // 如果执行时间过长
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
        }
    }

    @Override // 重写父类的方法
    public List<AdCandidate> loadCandidates(List<AdCandidate> ads) { // 处理广告的方法
        final long startTime = System.currentTimeMillis(); // 获取当前时间

        List<AdCandidate> adCandidates = super.loadCandidates(ads); // 调用父类的方法

        final long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCandidates;
    }

    public AdLoader2.AdInfo2 findAdInfo(String adPlatform) {
        final long startTime = System.currentTimeMillis();

        String platformToFind = adPlatform;
        if (!this.manager.results.containsKey(platformToFind)) {
            platformToFind = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        AdLoader2.AdInfo2 adInfo = this.manager.results.get(platformToFind);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    @Override // 重写父类的方法
    public List<AdCandidate> buildCandidates() { // 构建广告列表的方法
        final long startTime = System.currentTimeMillis(); // 获取当前时间
        List<AdCandidate> adCandidates = new ArrayList<>(); // 创建一个新的 AdCandidate 列表
        ArrayList<PositionConfigBean.PositionConfigItem> configItems = this.positionConfig.getAdConfig(); // 获取广告配置项

        if (configItems != null && configItems.size() > 0) { // 如果配置项不为空且大于 0
            for (PositionConfigBean.PositionConfigItem configItem : configItems) { // 遍历配置项
                double ecpmPrice = configItem.getEcpmPrice(); // 获取 eCPM 价格
                AdLoader2.AdInfo2 adInfo2 = this.findAdInfo(configItem.getAdPlatform()); // 查找广告信息
                Document.Metrics metrics = null;
                
                if (adInfo2 != null) { // 如果找到广告信息
                    metrics = AdLoader2.findSpot(ecpmPrice, adInfo2); // 查找广告位信息
                }
                
                if (metrics == null || (adInfo2.size > 0 && ecpmPrice < adInfo2.size)) { // 如果广告位信息为空或 eCPM 价格小于最小值
                    if (adInfo2 == null) { // 如果广告信息为空
                        if (AppLogger.isLoggingEnabled()) { // 如果日志记录开启
                            AppLogger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})); // 记录警告日志
                        }
                    } else if (metrics == null) { // 如果广告位信息为空
                        if (AppLogger.isLoggingEnabled()) { // 如果日志记录开启
                            AppLogger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo2.offset + StringDecoder.decode(new byte[]{}, new byte[]{})); // 记录警告日志
                        }
                    } else { // 如果 eCPM 价格小于最小值
                        String logMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo2.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo2.size + StringDecoder.decode(new byte[]{}, new byte[]{}); // 构建日志消息
                        AppLogger.warn(this.logTag, logMessage); // 记录警告日志
                    }
                } else { // 如果广告位信息不为空且 eCPM 价格不低于最小值
                    AdCandidate adCandidate = new AdCandidate(); // 创建一个新的 AdCandidate 对象
                    adCandidate.info = adInfo2; // 设置广告信息
                    adCandidate.item = configItem; // 设置配置项
                    adCandidate.metrics = metrics; // 设置广告位信息
                    adCandidates.add(adCandidate); // 将 adCandidate 添加到列表中
                    if (AppLogger.isLoggingEnabled()) { // 如果日志记录开启
                        String logMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo2.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}); // 构建日志消息
                        AppLogger.info(this.logTag, logMessage); // 记录信息日志
                    }
                }
            }
        }

        final long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCandidates;
    }

    @Override
    public void updatePositionConfig(PositionConfigBean positionConfigBean) {
        final long startTime = System.currentTimeMillis();
    
        super.updatePositionConfig(positionConfigBean);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdCandidate adCandidate, AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();

        super.bindLoader(adCandidate, adLoader);

        adLoader.IlI1I1(adCandidate.info, adCandidate.metrics);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String adId, String errorMessage) {
        final long startTime = System.currentTimeMillis();
        
        super.setLogInfo(adId, errorMessage);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback<List<AdCandidate>> loadResult) {
        final long startTime = System.currentTimeMillis();

        super.loadAds(loadResult);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> ads) {
        final long startTime = System.currentTimeMillis();

        List<AdCandidate> adCandidates = super.assignRanks(ads);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCandidates;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> ads, Comparator<AdCandidate> comparator) {
        final long startTime = System.currentTimeMillis();

        List<AdCandidate> adCandidates = super.sortCandidates(ads, comparator);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012442L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCandidates;
    }
}
