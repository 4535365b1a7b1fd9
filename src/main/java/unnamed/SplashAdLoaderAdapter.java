/*
 * Adapts the chain loader for splash placements, building a log tag from several parts, including
 * a type picked by whichever BidSwitch flag is set. It never shows or fills directly: canShow and
 * tryFill return false, and show does nothing. addTail accepts only loaders that report isLoaded.
 * selectLoader announces the chosen loader under the source key and, when observers exist, moves
 * it to the head before the superclass handles selection.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SplashAdLoaderAdapter extends AdChainLoader {

    public SplashAdLoaderAdapter(ClientConfig config) {
        super(config);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String type;
        // The checks run in order and the first true flag wins, so cover takes precedence over
        // banner, feed and splash. Only the splash case also replaces the prefix, and with no flag
        // set the type is empty.
        if (BidSwitch.isCover()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidSwitch.isBanner()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidSwitch.isFeed()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidSwitch.isSplash()) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            type = "";
        }
        // format and position are superclass fields read after super(config), so they hold
        // whatever that constructor assigned.
        tag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + format + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long millis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012438l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int willHold) {
        long millis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012438l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long millis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012438l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 未加载完成的广告不加入队列
     *
     * @param loader 广告
     */
    @Override
    public void addTail(AdLoader loader) {
        long millis = System.currentTimeMillis();
        // Returning before super.addTail keeps unloaded loaders out of the chain on this path. The
        // caller gets no signal apart from the log line.
        if (!loader.isLoaded()) {
            AppLogger.info(logTag, tag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1716202012438l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addTail(loader);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012438l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void selectLoader(AdLoader adLoader) {
        long millis = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no observers the loader is only announced. Otherwise it is removed (passing false),
        // announced and then added at the head, so it leads the chain.
        if (this.observers == null) {
            notifyLoader(sourceKey, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader, false);
            notifyLoader(sourceKey, adLoader);
            addHead(adLoader);
        }
        // Superclass selection runs after this reordering in both branches.
        super.selectLoader(adLoader);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012438l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
