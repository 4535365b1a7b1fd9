package com.syvetor.basis.bean;

/** Server setting: the first splash's timeout (seconds) for one user group. */
public class FirstSplashTimeoutBean {

    public Integer userGroup;
    public Integer timeout;
}
