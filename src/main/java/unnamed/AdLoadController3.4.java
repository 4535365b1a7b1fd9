package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {

    private static final int RETRY_LIMIT = 25;

    private boolean autoRefresh;
    private AdLoader firstLoader;
    public boolean fallbackEnabled;
    public boolean autoRefresh2;
    public boolean cancelled;
    public AdLoader currentLoader;
    public boolean blocked;

    // 小于0时不做价格阈值判断
    private double floorPrice = -1d;

    // 挑选下一个要加载的广告源，交给 loadAd() 处理
    private void chooseAndDispatch() {
        long start = System.currentTimeMillis();
        if (cancelled) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getConfig() != null) {
                getConfig().remove(sourceKey);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!blocked && !isChainValid()) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int policy;
        boolean change = false;
        AdLoader bestLoader;
        AdLoader bestLoaderInSerial = findBestLoader2();
        AdLoader best = findBestLoader();
        if (best == null) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm());
        }
        if (!autoRefresh2) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = best;
            double price;
            if (floorPrice >= 0 && bestLoader != null && (price = bestLoader.getEcpm()) >= floorPrice) {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                policy = 1;
            } else {
                policy = 0;
            }
            if (policy == 0) {
                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012419L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            bestLoader = bestLoaderInSerial;
            boolean isSerialAdCouldBeUsed = bestLoader != null
                    && !fallbackEnabled
                    && currentLoader.getBidEcpm() > bestLoader.getEcpm();
            if (isSerialAdCouldBeUsed) {
                change = true;
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getBidEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } else if (bestLoader == null) {
                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            policy = 0;
        }
        if (change) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getBidEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            filled = true;
            AdWaterfall host = currentLoader.getOwner();
            if (host != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                host.removeLoader(currentLoader, false);
            }
            addHead(currentLoader);
        } else if (policy != 0) {
            if (best.isLoaded() && best.isAvailable()) {
                autoRefresh = true;
            }
            addHead(best);
        } else if (isChainReady() || blocked) {
            if (best != null) {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (autoRefresh2 && fallbackEnabled) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    if (best.isLoaded() && best.isAvailable()) {
                        autoRefresh = true;
                    }
                    addHead(best);
                } else {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), enabled);
                    if (best.getEcpm() >= currentLoader.getEcpm()) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        if (best.isLoaded() && best.isAvailable()) {
                            autoRefresh = true;
                        }
                        addHead(best);
                    } else {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        filled = true;
                        if (currentLoader != null) {
                            AdWaterfall host = currentLoader.getOwner();
                            if (host != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                host.removeLoader(currentLoader, false);
                            }
                        }
                        addHead(currentLoader);
                    }
                }
            } else {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (fallbackEnabled) {
                    startAdLoad();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716202012419L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + format, enabled);
                filled = true;
                if (currentLoader != null) {
                    AdWaterfall host = currentLoader.getOwner();
                    if (host != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        host.removeLoader(currentLoader, false);
                    }
                }
                addHead(currentLoader);
            }
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012419L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (autoRefresh) {
            filled = findBestLoader() != null;
            AdLoader last = findWinningLoader();
            if (last instanceof AbstractBidLoader) {
                if (last.isLoaded() && last.isAvailable()) {
                    firstLoader = last;
                }
            }
        }
        loadAd();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012419L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
