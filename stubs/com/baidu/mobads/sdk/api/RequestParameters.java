// Stand-in for the Baidu ad SDK: an ad request's parameters.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    public final int width;
    public final int height;
    public final Map<String, String> custExt;

    private RequestParameters(Builder b) {
        width = b.width;
        height = b.height;
        custExt = b.custExt;
    }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> custExt = new HashMap<>();

        public Builder setWidth(int v) { width = v; return this; }

        public Builder setHeight(int v) { height = v; return this; }

        public Builder addCustExt(String key, String value) { custExt.put(key, value); return this; }

        public RequestParameters build() { return new RequestParameters(this); }
    }
}
