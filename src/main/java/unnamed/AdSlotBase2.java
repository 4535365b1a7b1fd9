/*
 * Abstract ad slot on top of BaseAdCache. At construction it fixes its tag and position id from
 * decoded strings, points loaderManager at that id, and builds an AdListManager from the same
 * config and position bean. setPositionConfig later keeps the local copy and the AdListManager's
 * copy in step. getPositionType reports whether the local copy is missing or empty. Every method
 * times its body and prints only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlotBase2 extends BaseAdCache {
    public final String tag3;
    public ClientConfig container;
    public PositionConfigBean positionConfig;

    public AdSlotBase2(ClientConfig config, PositionConfigBean positionConfigBean) {
        super(config, positionConfigBean);
        // sourceKey comes from the superclass, whose constructor has already run by this line, so
        // the tag is a decoded prefix followed by that key.
        this.tag3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        container = config;
        // positionId is assigned just above so both loaderManager and the AdListManager built next
        // see it. AdListManager also receives this slot and the needsRefresh() value as it is at
        // construction time.
        loaderManager.setAdSlotId(this.positionId);
        adRequester = new AdListManager(this, positionConfigBean, config, needsRefresh());
    }

    @Override
    public void onError() {
        long start = System.currentTimeMillis();
        super.onError();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012423L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String str = this.tag3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012423L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setDelay(long delay) {
        long start = System.currentTimeMillis();
        // The delay is only handed to AdCounter.record; nothing is stored on this slot.
        AdCounter.record(delay);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012423L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        // Both copies are updated together so getPositionType and the requester agree. This
        // class's constructor never sets positionConfig, so until this runs getPositionType
        // returns true.
        this.positionConfig = positionConfigBean;
        adRequester.updatePositionConfig(positionConfigBean);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012423L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean getPositionType() {
        long start = System.currentTimeMillis();
        // True when no bean has been set or the bean reports itself empty.
        boolean result = this.positionConfig == null || this.positionConfig.isEmpty();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012423L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
