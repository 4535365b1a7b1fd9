package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲 TTAppDownloadListener 实现：安装完成时输出日志。
 */
public class AppDownloadTracker implements TTAppDownloadListener {

    public AppDownloadTracker(AdLoader adLoader) {
    }

    /**
     * 下载中 (Download active)。
     *
     * @param totalBytes         下载文件总长度
     * @param currBytes          当前已下载的长度
     * @param fileName           当前下载文件的名字
     * @param appName 下载的 App 名字
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long taskStart = System.currentTimeMillis();
        // 耗时统计
        long blockTime = System.currentTimeMillis() - taskStart;
        if (blockTime > 1716202012678L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载失败 (Download failed)。
     *
     * @param totalBytes         下载文件总长度
     * @param currBytes          当前已下载的长度
     * @param fileName           当前下载文件的名字
     * @param appName 下载的 App 名字
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long taskStart = System.currentTimeMillis();
        // 耗时统计
        long blockTime = System.currentTimeMillis() - taskStart;
        if (blockTime > 1716202012678L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载结束 (Download finished)。
     *
     * @param totalBytes         下载文件总长度
     * @param fileName           当前下载文件的名字
     * @param appName 下载的 App 名字
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long taskStart = System.currentTimeMillis();
        // 耗时统计
        long blockTime = System.currentTimeMillis() - taskStart;
        if (blockTime > 1716202012678L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载暂停 (Download paused)。
     *
     * @param totalBytes         下载文件总长度
     * @param currBytes          当前已下载的长度
     * @param fileName           当前下载文件的名字
     * @param appName 下载的 App 名字
     */
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long taskStart = System.currentTimeMillis();
        // 耗时统计
        long blockTime = System.currentTimeMillis() - taskStart;
        if (blockTime > 1716202012678L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空闲状态 (Idle)。
     */
    @Override
    public void onIdle() {
        long taskStart = System.currentTimeMillis();
        // 耗时统计
        long blockTime = System.currentTimeMillis() - taskStart;
        if (blockTime > 1716202012678L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安装完成 (Installed)。
     *
     * @param fileName           当前下载文件的名字
     * @param appName 下载的 App 名字
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        long taskStart = System.currentTimeMillis();
        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        // 耗时统计
        long blockTime = System.currentTimeMillis() - taskStart;
        if (blockTime > 1716202012678L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
