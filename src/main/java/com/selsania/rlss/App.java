package com.selsania.rlss;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.AdRequest;
import unnamed.AppBootstrap;

/** The app's Application: runs the start chain. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        AppBootstrap bootstrap = AppBootstrap.getInstance();
        bootstrap.initSdks();
        bootstrap.init(new AdRequest());
    }
}
