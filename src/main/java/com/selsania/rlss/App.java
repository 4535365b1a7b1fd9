package com.selsania.rlss;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.web.DramaWebInterface;
import com.syvetor.web.view.QuanWebView;

import unnamed.AdRequest;
import unnamed.AppBootstrap;

/** The app's Application: runs the start chain. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        QuanWebView.registerJsInterface(DramaWebInterface::new);
        AppBootstrap bootstrap = AppBootstrap.getInstance();
        bootstrap.initSdks();
        bootstrap.init(new AdRequest());
    }
}
