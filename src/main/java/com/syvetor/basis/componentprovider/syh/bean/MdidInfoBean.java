package com.syvetor.basis.componentprovider.syh.bean;

/** Device identifiers from the MSA (mdid) service: OAID and the app's own device id (cdid). */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    public MdidInfoBean() {
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
