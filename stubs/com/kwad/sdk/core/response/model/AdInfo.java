// Stand-in for the Kuaishou ad SDK: the facts of an ad (a blank ad has none).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName = "";
        public String productName = "";
        public String corporationName = "";
        public String appPackageName = "";
        public String adDescription = "";
    }
}
