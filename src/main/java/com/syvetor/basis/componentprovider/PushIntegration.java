package com.syvetor.basis.componentprovider;

/** Push registration state. */
public interface PushIntegration {

    void reset();

    String getPushToken();

    void setPushToken(String token);
}
