package com.syvetor.basis.componentprovider.account.alipay;

/** Result of an Alipay authorisation: the Alipay user id and open id handed to the account server. */
public class AlipayAuthBean {

    public String aliUserId;
    public String aliOpenId;

    public AlipayAuthBean() {
    }

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public String getAliOpenId() {
        return aliOpenId;
    }
}
