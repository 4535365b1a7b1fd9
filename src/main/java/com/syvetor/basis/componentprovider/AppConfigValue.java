package com.syvetor.basis.componentprovider;

/** One value of the server's config, kept on the device. */
public interface AppConfigValue {

    String getConfigValue();

    String getValue();

    void setConfigValue(String value);
}
