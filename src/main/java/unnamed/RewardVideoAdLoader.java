/*
 * Reward video loader that passes every constructor argument unchanged to RewardVideoAdController
 * and only adds its ad source type, REWARD_VIDEO, which callers can use to tell this loader's ads
 * apart.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends RewardVideoAdController {

    public RewardVideoAdLoader(Context context, AdSlotBase slotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String secondaryAdUiTag) {
        super(context, slotBase, positionConfigItem, adListener5, adSlotState, secondaryAdUiTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
