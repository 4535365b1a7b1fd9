// Stand-in for the TongDun risk SDK (a device service): no risk service exists here; the black box is empty.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    public static void initWithOptions(Context context, Builder builder) { }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) callback.onEvent("");
    }

    public static String getBlackBox() { return ""; }

    public static class Builder {
        private String partnerCode;
        private String appKey;
        private String country;
        private boolean installPackageList = true;
        private boolean sensor = true;

        public Builder partnerCode(String v) { partnerCode = v; return this; }

        public Builder appKey(String v) { appKey = v; return this; }

        public Builder country(String v) { country = v; return this; }

        public Builder disableInstallPackageList() { installPackageList = false; return this; }

        public Builder disableSensor() { sensor = false; return this; }
    }
}
