package unnamed;

import java.util.Map;

/**
 * 广告位配置请求参数（竞价后的二次请求）：
 * 请求 id、广告位、请求类型、各源最高出价与回调落在 Settings2 的对应字段上，交给 AdDispatcher.loadPositionConfig；
 * 场景、链路 id 与超时随请求一起带上
 */
public class PositionRequestParams extends Settings2 {

    private String sceneId;

    private String traceId;

    private long timeout;

    public static Builder paramsBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String requestId;
        private long timeout;
        private String placementId;
        private String sceneId;
        private String traceId;
        private int requestType;
        private Map<String, Double> bidPrices;
        private AdCallback4 callback;

        private Builder() {
        }

        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder sceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder requestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder bidPrices(Map<String, Double> bidPrices) {
            this.bidPrices = bidPrices;
            return this;
        }

        public Builder callback(AdCallback4 callback) {
            this.callback = callback;
            return this;
        }

        public PositionRequestParams build() {
            PositionRequestParams params = new PositionRequestParams();
            Settings2.setTitle(params, requestId);
            Settings2.setKey(params, placementId);
            Settings2.setCount(params, requestType);
            Settings2.setScores(params, bidPrices);
            Settings2.setSource(params, callback);
            params.sceneId = sceneId;
            params.traceId = traceId;
            params.timeout = timeout;
            return params;
        }
    }
}
