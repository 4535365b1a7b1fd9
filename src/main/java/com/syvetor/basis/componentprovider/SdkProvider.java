package com.syvetor.basis.componentprovider;

import android.app.Application;
import unnamed.AdRequest;

/** One of the SDKs the app starts (the ad SDK first, the content SDK second). */
public interface SdkProvider {

    int getSDKVersionCode();

    String getSDKVersionName();

    void setDebugId(String debugId);

    /** Called before init (true) and again before launch (false). */
    void configure(Application application, boolean beforeInit);

    void init(Application application, AdRequest request);

    void launch(Application application, AdRequest request);
}
