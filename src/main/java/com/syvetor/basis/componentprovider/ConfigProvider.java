package com.syvetor.basis.componentprovider;

/** Switches and numbers that the server or the debug page set; null = no override. */
public interface ConfigProvider {

    boolean isShowCaseNumber();

    boolean isReportEnabled();

    Boolean getAllowedOverride();

    Boolean getSwitchOverride();

    boolean isSwitchOn(String key);

    void setSwitch(String key, boolean on);

    AppConfigValue getNumberInfo();
}
