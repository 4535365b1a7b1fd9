package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载控制器基类
 */
public abstract class AdLoadController3 extends LoaderChain implements Observer {

    /**
     * 加载器状态映射
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean blocked;
    public AdChainLoader adResponse;
    public boolean autoRefresh2;
    public LoaderChain adGroup;
    public boolean expired;
    private AdLoader firstLoader;


    private static final int RETRY_LIMIT = 25;

    private boolean finished2 = false;

    /**
     * 广告加载完成时记录调试信息并回调监听
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();

        if (debugInfo != null) {
            AdLoader loader = getLoadedLoader();
            if (loader != null) {
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdSource().getSourceName());
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + debugInfo.getSummary());
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
        }
        if (adListener != null) {
            AdLoader loader = getLoadedLoader();
            String adId = loader != null ? loader.getAdId() : "";
            AppLogger.infoWithFileOutput(logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adListener.onAdLoaded();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理响应数据中的价格
     */
    private void processResponse(AdRequest2 request2) {
        long start = System.currentTimeMillis();

        this.onPriceUpdate(request2.ecpm);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载
     */
    private void startLoading() {
        long start = System.currentTimeMillis();

        expired = true;
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadResult(firstLoader);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    private void loadAd(AdLoader loader) {
        long start = System.currentTimeMillis();

        expired = true;
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadResult(loader);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新状态
     */
    private void updateState() {
        long start = System.currentTimeMillis();
        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isBlocked2 = this.blocked || this.isChainReady();

        boolean hasAdGroup = (this.adGroup == null);
        boolean needsRefresh = (this.autoRefresh2 && this.adResponse == null);
        boolean hasValidResponse = (this.adResponse != null && (this.adResponse.isChainValid() || this.adResponse.reportEnabled));
        boolean needsLoad = (hasAdGroup || needsRefresh || hasValidResponse);

        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBlocked2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsLoad);
        if (isBlocked2 && needsLoad) {
            getAdManager().release(positionId);
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderFlags(AdLoadController3 controller) {
        long start = System.currentTimeMillis();

        Map<AdLoader, Boolean> flags = controller.loaderStates;

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flags;
    }

    /**
     * 延迟发送超时消息
     *
     * @param loader 广告加载器
     */
    private void scheduleTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();

        Message message = Message.obtain(loadStateHandler, 1, loader);
        loadStateHandler.sendMessageDelayed(message, timeout);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到最佳加载器，排除当前加载器 loader
     *
     * @param loader 广告加载器 - 当前正在处理的加载器
     * @return 最佳加载器 - 找到的最佳加载器
     */
    private AdLoader findBestOtherLoader(AdLoader loader) {
        long start = System.currentTimeMillis();

        // Early return if chain is empty
        if (this.head == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        AdLoader currentLoader = this.head;

        while (true) {
            if (currentLoader == null) {
                currentLoader = bestLoader;
                break;
            }
            // Skip current loader
            if (currentLoader != loader) {
                // A succeeded bidding loader that beats the best so far is returned at once
                if (currentLoader.isBidding() && currentLoader.isLoadSucceed()) {
                    if (bestLoader == null && currentLoader.price != null) {
                        break;
                    }
                    if (currentLoader.price != null && currentLoader.price > bestLoader.price) {
                        break;
                    }
                }
                if (currentLoader.loadFinished && currentLoader.loadSucceed) {
                    if (bestLoader != null || currentLoader.price == null) {
                        if (currentLoader.price != null && currentLoader.price > bestLoader.price) {
                            bestLoader = currentLoader;
                        }
                    } else {
                        bestLoader = currentLoader;
                    }
                }
            }

            // Move to next node
            currentLoader = currentLoader.getNextLoader();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    private boolean isAllFinished() {
        long start = System.currentTimeMillis();

        AdLoader current = this.head;

        while (current != null) {
            if (current.isBidding() && current.isLoadSucceed() && current.isValid()) {
                long end = System.currentTimeMillis() - start;
                if (end > 1716202012419L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadFinished) {
                if (current.loadSucceed) {
                    long end = System.currentTimeMillis() - start;
                    if (end > 1716202012419L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long end = System.currentTimeMillis() - start;
                if (end > 1716202012419L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNextLoader();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 完成选择，只执行一次
     */
    private void finishSelection() {
        long start = System.currentTimeMillis();

        if (finished2) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Early return if chain is empty
        if (this.head == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Find winning loader
        AdLoader winningLoader = findWinningLoader();
        if (winningLoader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Notify all other loaders of the winner
        AdLoader current = this.head;
        while (current != null) {
            if (current != winningLoader && current.isBidding()) {
                if (current.isLoadSucceed()) {
                    current.notifyBiddingLoss(winningLoader);
                } else if (current.loadFinished && current.loadSucceed) {
                    current.notifyBiddingLoss(winningLoader);
                }
            }
            current = current.getNextLoader();
        }

        clearLoaders(false);
        addHead(winningLoader);
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished2 = true;

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找出可展示且价格最高的加载器
     */
    private AdLoader findBestLoader2() {
        long start = System.currentTimeMillis();
        // Return null if chain is empty
        if (this.head == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716202012419L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Single pass to find highest price loader that meets criteria
        AdLoader bestLoader = null;
        AdLoader current = this.head;

        while (current != null) {
            if (canShowLoader(current)) {
                // 添加价格非空检查
                if (bestLoader == null && current.price != null) {
                    bestLoader = current;
                } else if (current.price != null &&
                        current.price > bestLoader.price) {
                    bestLoader = current;
                }
            }
            current = current.getNextLoader();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716202012419L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    private void markLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();

        loader.setLoaded(true);

        long end = System.currentTimeMillis() - start;
        if (end > 1716202012418L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
