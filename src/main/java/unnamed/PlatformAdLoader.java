/*
 * Wraps an ad slot and a position config item in an AdLoader that logs its identifiers and then
 * starts loading through doLoad. The constructor derives the platform id and platform name and
 * keeps a slot that is never null for getConfig, substituting a DefaultAdStrategy when none is
 * given. The source type is reported as ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    /**
     * Code id resolved from the slot. Empty string when no slot is passed.
     */
    public String platformId;
    public String adPlatform;
    /**
     * Never null once constructed: the given slot, or a new DefaultAdStrategy.
     */
    public AdSlotBase fallbackConfig;

    public PlatformAdLoader(Context context,
                            AdSlotBase loadAdSlot,
                            PositionConfigBean.PositionConfigItem config,
                            AdListener5 adListener,
                            AdSlotState state,
                            String requestId) {
        // The superclass receives the slot exactly as passed, possibly null. Only fallbackConfig
        // substitutes a default.
        super(context, loadAdSlot, config, adListener, state, requestId);

        this.platformId = loadAdSlot != null ? loadAdSlot.resolveCodeId() : "";
        // config is dereferenced without a check, so a null config throws NullPointerException
        // after super has already run.
        this.adPlatform = config.getAdPlatform();

        AdSlotBase configToUse = loadAdSlot;
        if (configToUse == null) {
            configToUse = new DefaultAdStrategy();
        }
        this.fallbackConfig = configToUse;
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Logs before doLoad, so the ids are recorded even if loading then fails.
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
        printLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + platformId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adPlatform
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        doLoad();
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012450L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // ERROR is returned whatever the platform or slot.
        AdSourceType logResult = AdSourceType.ERROR;
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012450L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logResult;
    }

    @Override
    public void onActivityStart(Activity view) {
        long startTime = System.currentTimeMillis();
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012450L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSlotBase getConfig() {
        long startTime = System.currentTimeMillis();
        // Returns fallbackConfig rather than the raw slot, so callers get a DefaultAdStrategy
        // instead of null when the loader was built without a slot.
        AdSlotBase logResult = fallbackConfig;
        long wasteTime = System.currentTimeMillis() - startTime;
        if (wasteTime > 1716202012450L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logResult;
    }
}
