package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {
    private static final int DEFAULT_COUNT = 25;
    public boolean autoRefresh2;
    public boolean cancelled;
    public boolean blocked;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double floorPrice = -1;

    /**
     * 通知广告加载成功
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader currentLoader = peekLoader(); // 获取当前的加载器

        // 添加验证信息
        if (config != null && currentLoader != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource().getName());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isEnabled());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName());
        }
        String advertiser = currentLoader != null ? currentLoader.getSourceName() : "";
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertiser + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        AdListener3 listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 通知广告加载失败
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        AdListener3 listener = this.adListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加加载器的日志内容
     */
    private void appendReport(AdChainLoader loader) {
        long start = System.currentTimeMillis();
        StringBuffer logContent = loader != null ? loader.getLog() : null;
        if (null != logContent) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(logContent).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onPriceUpdate(double price) {
        long start = System.currentTimeMillis();
        // 记录底价
        floorPrice = price;

        // 检查工作流是否已取消，如果是，则略过加载
        if (cancelled) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (blocked) {
            // 检查工作流是否被阻断，如果是，则略过加载

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isChainReady()) {
            // 链未初始化, 略过加载

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 查找最合适的加载器
        AdLoader adLoader = findBestLoader();
        if (null != adLoader) {
            if (adLoader.getEcpm() >= price && price >= 0) {

                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 价格不低于底价, 添加到最前面
                addHead(adLoader);
                // 重新进行加载
                loadAd();
            } else {

                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找赢得竞价的加载器
     *
     * @return 竞价获胜的加载器
     */
    public AdLoader findWinningLoader() {
        long start = System.currentTimeMillis();
        if (!filled || head == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012418L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader load = head.findSuccessLoader(); // 在瀑布流中查找
        long end = System.currentTimeMillis();
        if (end - start > 1716202012418L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return load;
    }

    @Override
    public void doLoad(final AdLoader loader) {
        long start = System.currentTimeMillis();


        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // 把要加载的加载器写到日志中
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }

        // 检查加载过程中, 是否已经加载成功 或 被 阻断
        if (!blocked || autoRefresh2) {
            onInvalid();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012419L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
