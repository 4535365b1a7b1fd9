package unnamed;

/**
 * 广点通下载类广告的应用状态
 */
public class GdtApkType {

    /** 应用尚未安装时为安装，已安装时为打开 */
    public enum Type {
        INSTALL,
        OPEN
    }
}
