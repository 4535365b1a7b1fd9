/*
 * Screens ad loaders by eCPM for a bidding controller that never fills, reports itself as not
 * showable and shows nothing. The constructor builds the log tag from whichever BidSwitch mode is
 * active. consumeResult and notifyLoader hold back a loader that is ready or cached and flagged by
 * checkEcpm, and hand every other loader to the superclass. replaceLoader removes a non-null
 * loader and, only when checkEcpm does not flag it, forwards it through notifyLoader and puts it
 * back with addHead. checkEcpm flags at or below a fixed threshold in banner mode, below a floor
 * in splash mode, and nothing in any other mode.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdLoader extends AdLoadController3 {

    public BiddingAdLoader(ClientConfig config) {
        super(config);
        // Default prefix of the tag. Only splash mode replaces it.
        String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stays empty when no mode switch is on, so the tag then ends with an empty mode part.
        String modeStr = "";
        // Modes are tested in the order cover, banner, feed, splash. If several switches are on,
        // the first match decides the mode string.
        if (BidSwitch.isCover()) {
            modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidSwitch.isBanner()) {
            modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidSwitch.isFeed()) {
            modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidSwitch.isSplash()) {
            modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            tag1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The tag joins the prefix, the inherited format, the config description, the inherited
        // position and the mode string. Every log message in this class starts with it.
        tag = tag1
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + format
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + position
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + modeStr
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        // Returns false for any loader, including null.
        long startTime = System.currentTimeMillis();
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    @Override
    public void consumeResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The && short-circuits, so checkEcpm is only reached with a non-null loader that is ready
        // or cached. A flagged loader is logged and never reaches the superclass.
        if (isLoaderValid(loader) && checkEcpm(loader)) {
            AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long wasteTime = System.currentTimeMillis() - startTime;
            if (wasteTime > 1716202012435L) {
                System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached by null, unready or uncached loaders, and by valid loaders that checkEcpm does
        // not flag.
        super.consumeResult(loader);
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void replaceLoader(AdLoader loader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader is skipped entirely, which also keeps checkEcpm away from null.
        if (loader != null) {
            // 开始比价策略
            double ecpm = loader.getEcpm();
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // True means the loader is flagged, so it is only removed. The banner and splash
            // branches differ only in what they log.
            boolean result = checkEcpm(loader);
            if (result) {
                if (BidSwitch.isBanner()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (BidSwitch.isSplash()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                removeLoader(loader, false);
            } else {
                // Unflagged branch. The loader is removed, forwarded, then added back at the head.
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                // Dispatches to this class's notifyLoader, which re-runs isLoaderValid and
                // checkEcpm. Because checkEcpm just returned false, a ready or cached loader is
                // passed on to super.notifyLoader under unchanged switch settings.
                notifyLoader(sourceKey, loader);
                addHead(loader);
            }
        }
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case. show below does nothing.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // 比价没有展示
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int adIndex) {
        long startTime = System.currentTimeMillis();
        // 比价没有展示
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoader(String codeId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same gate as consumeResult: a valid, flagged loader is logged and returned from without
        // calling the superclass.
        if (isLoaderValid(loader) && checkEcpm(loader)) {
            AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long wasteTime = System.currentTimeMillis() - startTime;
            if (wasteTime > 1716202012435L) {
                System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.notifyLoader(codeId, loader);
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Either readiness or a cached result is enough. Null is never valid.
        boolean result = loader != null && (loader.isReady() || loader.isCached());
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 校验ecpm
     * true -- ecpm 不高于固定阈值，或低于底价
     * false -- 其他情况
     **/
    private boolean checkEcpm(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // No null check here. Every caller in this class has already ruled out a null loader.
        double ecpm = loader.getEcpm();
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        // Banner is tested before splash, so the fixed-threshold rule wins when both switches are
        // on.
        if (BidSwitch.isBanner()) {
            // 固定阈值启用
            // 获取固定阈值，未配置时为 0
            double fixedThreshold = BidSwitch.getFixedThreshold() != null ? BidSwitch.getFixedThreshold() : 0.0d;
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + fixedThreshold);
            // 当前ecpm是否不高于固定阈值
            boolean result = ecpm <= fixedThreshold;
            long wasteTime = System.currentTimeMillis() - startTime;
            if (wasteTime > 1716202012435L) {
                System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (BidSwitch.isSplash()) {
            // ecpm底价
            Double ecpmFloor = BidSwitch.getEcpmFloor();
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmFloor);
            // A missing floor flags nothing. Example: floor 3.0, ecpm 2.5 gives true and ecpm 3.0
            // gives false.
            boolean result = ecpmFloor != null && ecpm < ecpmFloor;
            long wasteTime = System.currentTimeMillis() - startTime;
            if (wasteTime > 1716202012435L) {
                System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012435L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Cover, feed or no mode. Nothing is flagged, so consumeResult and notifyLoader always
        // defer to the superclass, and replaceLoader always takes the re-add path.
        return false;
    }
}
