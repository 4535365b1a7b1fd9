/*
 * Represents one ad slot that decides whether it can show by looking at the loader at the head of
 * its chain and, when that loader is stale, swapping in a replacement. canShow reads and rewrites
 * the chain through the inherited pollLoader2, findFirstLoader, detach and addHead. When the slot
 * holds no loader at all, canShow falls back to the parent LoaderChain. show hands the actual
 * loading to AdChainController.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainRequest extends AdSlotBase2 {
    /**
     * @param client   客户端实例
     * @param config   广告位置配置信息
     */
    public AdChainRequest(ClientConfig client, PositionConfigBean config) {
        super(client, config);
        // Builds the logging tag from the inherited positionId and format fields and the client's
        // description; it runs after super because those fields belong to the superclass.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + client.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + format + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean needsRefresh() {
        long t0 = System.currentTimeMillis();
        boolean result = false;
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012434L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canShow() {
        long t0 = System.currentTimeMillis();
        // Takes the head loader of the chain; a null result means the slot has no loader, and the
        // decision moves to the parent chain further down.
        AdLoader loader = pollLoader2(true);
        if (loader != null){
            // Switch to the next loader, if there is one, and check again
            if ((loader.isExpired() || loader.isInvalid() || loader.isFailed()) &&
                (loader.isShown() ||
                    LoaderEntry.checkAvailable(loader))) {
                // The head's failed state is passed to the search for a replacement loader.
                AdLoader next = findFirstLoader(loader.isFailed());
                if (next != null) {
                    AppLogger.infoWithFileOutput(logTag, tag +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderInfo(), enabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old head is detached before the replacement is put at the head, so the
                    // recursive call below polls the new loader rather than the stale one.
                    detach(loader);
                    addHead(next);
                    // Example: head A is expired and shown, and findFirstLoader yields B; A is
                    // removed, B becomes the head, and this call returns whatever canShow decides
                    // for B.
                    boolean result = canShow();
                    long t1 = System.currentTimeMillis();
                    long c = t1 - t0;
                    if (c > 1716202012434L) {
                        System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }else {
                    long t1 = System.currentTimeMillis();
                    long c = t1 - t0;
                    if (c > 1716202012434L) {
                        System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // No replacement exists, so a stale loader that met the swap test is reported
                    // as not showable.
                    return false;
                }
            }
            long t1 = System.currentTimeMillis();
            long c = t1 - t0;
            if (c > 1716202012434L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no loader of its own, the slot defers to its parent chain if it has one; otherwise
        // nothing can show.
        LoaderChain waterfall = this.parent;
        if (waterfall != null) {
            boolean result = waterfall.canShow();
            long t1 = System.currentTimeMillis();
            long c = t1 - t0;
            if (c > 1716202012434L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012434L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int parentId) {
        long t0 = System.currentTimeMillis();
        // Loading and display are both delegated to AdChainController, given this slot, the host
        // activity and the target parent view id.
        AdChainController.loadAd(this, activity, parentId);
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012434L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
