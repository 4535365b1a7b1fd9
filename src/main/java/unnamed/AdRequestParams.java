package unnamed;

/**
 * 缓存一条广告时的请求参数：放入的缓存池（键与状态描述）、缓存方式和广告位
 */
public class AdRequestParams {

    private String endpoint;
    private String poolKey;
    private int cacheType;
    private String positionId;

    /** 缓存池的状态描述 */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setPoolKey(String poolKey) {
        this.poolKey = poolKey;
    }

    public String getPoolKey() {
        return poolKey;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
