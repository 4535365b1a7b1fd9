package unnamed;

/**
 * 填写缓存请求参数
 */
public final class AdParamsHelper {

    private AdParamsHelper() {
    }

    public static void fillParams(AdRequestParams param, String poolKey, int cacheType, String positionId) {
        param.setPoolKey(poolKey);
        param.setCacheType(cacheType);
        param.setPositionId(positionId);
    }
}
