/*
 * Holds one ad-position config bean. setConfig stores the reference, and getConfig returns it
 * after marking a non-null bean as using the preset cache, so every read through this holder sets
 * that flag on the bean.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置Holder类.
 *
 */
public class PositionConfigHolder {

    private PositionConfigBean config;

    public boolean usePresetCache;

    @Nullable
    public PositionConfigBean getConfig() {
        long millis = System.currentTimeMillis();
        if (config != null) {
            // The flag is set on the shared bean itself, so any other code holding the same
            // reference sees it. With no config stored, nothing is flagged and null is returned.
            config.setUsePresetCache(true);
        }
        PositionConfigBean positionConfigBean = config;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012317l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    public void setConfig(PositionConfigBean config) {
        long millis = System.currentTimeMillis();
        this.config = config;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1716202012317l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
