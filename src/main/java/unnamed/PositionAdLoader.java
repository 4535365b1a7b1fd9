/*
 * Position loader that keeps a list of ad loaders inherited from PositionAdLoader2 but never shows
 * an ad or fills from a loader itself. addTail filters out unavailable loaders before they reach
 * the superclass list. selectLoader notifies the chosen loader under sourceKey and, when observers
 * exist, moves it to the head of the list before the superclass handles the selection. The other
 * overrides return fixed values.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends PositionAdLoader2 {

    public PositionAdLoader(ClientConfig config, PositionConfigBean bean) {
        super(config, bean);
        // The tag reads the inherited format and position fields, so it is built only after the
        // superclass constructor has run.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.format + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.position + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Always returns true, so any caller that checks it treats this position as needing a refresh
     * every time.
     */
    @Override
    public boolean needsRefresh() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * canShow always returns false and show below does nothing, so this loader never displays an
     * ad itself.
     */
    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int delay) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so no loader passed in is accepted for filling here.
     */
    @Override
    public boolean tryFill(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * An unavailable loader is logged and dropped here and never reaches the superclass list; only
     * available loaders are passed on to super.addTail.
     */
    @Override
    public void addTail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // 不可用的加载器不加入
        if (!adLoader.isAvailable()){
            AppLogger.info(logTag, tag + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012433L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addTail(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void selectLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no observers, the loader is only notified. Otherwise it is removed with the flag
        // false, notified, and added back at the head, so the selected loader moves to the front
        // of the list.
        if (observers == null) {
            notifyLoader(this.sourceKey, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader, false);
            notifyLoader(this.sourceKey, adLoader);
            this.addHead(adLoader);
        }
        // This runs after any reordering in both branches, so when observers exist the superclass
        // sees the selected loader already at the head.
        super.selectLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
