package unnamed;

import android.app.Application;

/**
 * SDK 宿主的基类：保存宿主应用，子类在其上提供配置与设备数据
 */
public abstract class BaseSdkHost {

    protected Application application;

    public void setApplication(Application app) {
        this.application = app;
    }
}
