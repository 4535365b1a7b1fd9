package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/**
 * 一次下载的设置：文件存放位置、进度通知、下载后的校验与安装
 */
public class DownloadTask {

    private BaseCache fileProvider;
    private BaseNotifierFactory downloadListener;
    private NotificationInstallCreator installCreator;
    private BaseTask existenceTask;

    private DownloadTask() {
    }

    public static DownloadTask create() {
        return new DownloadTask();
    }

    public DownloadTask setFileProvider(BaseCache fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    /** 为这次下载创建接收进度的回调 */
    public DownloadTask setDownloadListener(BaseNotifierFactory downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    /** 下载完成后的安装（APK） */
    public DownloadTask setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    /** 已有 / 下载完的文件的校验，不通过时抛出异常 */
    public DownloadTask setExistenceTask(BaseTask existenceTask) {
        this.existenceTask = existenceTask;
        return this;
    }

    public BaseCache getFileProvider() {
        return fileProvider;
    }

    public BaseNotifierFactory getDownloadListener() {
        return downloadListener;
    }

    public NotificationInstallCreator getInstallCreator() {
        return installCreator;
    }

    public BaseTask getExistenceTask() {
        return existenceTask;
    }
}
