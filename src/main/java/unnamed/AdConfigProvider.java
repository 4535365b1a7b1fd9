package unnamed;

import android.content.Context;

/**
 * 广告位配置的提供者：广告位是否启用、取广告位配置（按 id 或类型）、记录广告位状态
 */
public interface AdConfigProvider {

    void init(Context context);

    boolean isAdPositionEnabled(String adPositionId);

    PositionConfigHolder getAdResult(String adPositionId, boolean checkConfig);

    PositionConfigHolder getAdResultByType(String positionType, int whichWay);

    void saveAdState(String adPositionId, int adPositionType);
}
