/*
 * Position loader whose canShow reorders its loader queue until the head loader is acceptable, and
 * whose show hands display to AdChainController. After each swap canShow calls itself again. It
 * returns false when no replacement is found, and asks the parent when there is no head loader.
 * needsRefresh always returns false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdTask extends PositionAdLoader2 {

    public ChainedAdTask(ClientConfig config, PositionConfigBean entity) {
        super(config, entity);
        tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + format + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public boolean canShow() {
        // A null head loader leaves the decision to the parent if there is one, and otherwise the
        // answer is false.
        AdLoader loader = pollLoader2(true);
        if (loader != null) {
            // A loader in one of these states is swapped for the first fitting one
            if ((loader.isCached() || loader.isFailed() || loader.isBidding())
                    && (loader.isBlocked() || LoaderEntry.checkAvailable(loader))) {
                // Whether the current head is bidding is passed to the search, so the replacement
                // is chosen with that state in mind.
                AdLoader firstFit = findFirstLoader(loader.isBidding());
                if (firstFit != null) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstFit.getSourceName(), enabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old head is removed and the replacement is placed first, so the
                    // recursive call checks the new head rather than the old one.
                    removeLoader(loader, false);
                    addHead(firstFit);
                    return canShow();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        if (parent != null) return parent.canShow();
        return false;
    }

    @Override
    public void show(Activity activity, int index) {
        // Loading and display for the given index are left entirely to the chain controller.
        AdChainController.loadAd(this, activity, index);
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }
}
