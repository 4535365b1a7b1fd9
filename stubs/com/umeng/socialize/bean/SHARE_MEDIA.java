// Stand-in for the Umeng share/login SDK (a sign-in service): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
