package com.syvetor.basis.componentprovider.impl;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.SdkProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import unnamed.AdRequest;

/**
 * Host of one SDK the app starts: the ad SDK (KIND_AD, started by the business module's initSdk) or the
 * content SDK (KIND_CONTENT, the third-party module's initAdSdk). init keeps the start parameters; launch
 * starts the SDK once, after configure(application, false) said that the full start may go on.
 */
public class SdkHost implements SdkProvider {

    public static final int KIND_AD = 1;
    public static final int KIND_CONTENT = 2;

    private final int kind;
    private String debugId;
    private AdRequest request;
    private boolean configured;
    private boolean fullStart;
    private boolean launched;

    public SdkHost(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSDKVersionCode() {
        if (kind == KIND_CONTENT) {
            IThirdGGSdkService service = ComponentManager.getInstance().getThirdGGSdkService();
            if (service != null) {
                return service.getVersionCode();
            }
            return 0;
        }
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public String getSDKVersionName() {
        if (kind == KIND_CONTENT) {
            IThirdGGSdkService service = ComponentManager.getInstance().getThirdGGSdkService();
            return service == null ? null : service.getSdkName() + " " + service.getVersionCode();
        }
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    private static PackageInfo packageInfo() {
        Application app = unnamed.AppUtils2.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public synchronized void setDebugId(String debugId) {
        this.debugId = debugId;
    }

    public synchronized String getDebugId() {
        return debugId;
    }

    @Override
    public synchronized void configure(Application application, boolean beforeInit) {
        configured = true;
        fullStart = !beforeInit;
    }

    @Override
    public synchronized void init(Application application, AdRequest request) {
        this.request = request;
    }

    public synchronized AdRequest getRequest() {
        return request;
    }

    public synchronized boolean isLaunched() {
        return launched;
    }

    @Override
    public void launch(Application application, AdRequest request) {
        synchronized (this) {
            if (launched || !configured || !fullStart) {
                return;
            }
            launched = true;
            this.request = request;
        }
        if (kind == KIND_CONTENT) {
            IThirdGGSdkService service = ComponentManager.getInstance().getThirdGGSdkService();
            if (service != null) {
                service.initAdSdk(application);
            }
        } else {
            IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
            if (service != null) {
                service.initSdk();
            }
        }
    }
}
