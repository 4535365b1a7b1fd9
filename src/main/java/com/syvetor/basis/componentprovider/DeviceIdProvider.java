package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/** Device identifiers. */
public interface DeviceIdProvider {

    String encryptDeviceId(String deviceId);

    MdidInfoBean getMdidInfo();

    void setMdidInfo(MdidInfoBean info);

    String getDeviceId();

    /** Debug: the device number that stands in for the device id (empty = the real id again). */
    void updateDeviceNumber(String deviceNumber);
}
