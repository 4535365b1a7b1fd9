package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 优量汇下载类广告点击后的应用状态
 */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        /** 已下载，待安装 */
        INSTALL,
        /** 已安装，可打开 */
        OPEN,
        /** 未下载 */
        NO_APP
    }
}
