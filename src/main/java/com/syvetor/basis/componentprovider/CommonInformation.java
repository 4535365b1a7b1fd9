package com.syvetor.basis.componentprovider;

/** Common facts of this install sent with requests. */
public interface CommonInformation {

    String getDeviceId();
}
