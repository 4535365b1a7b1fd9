package unnamed;

import android.content.res.Resources;

/**
 * 设备信息中取自系统资源的一项：屏幕密度（dpi）
 */
public final class ResourceHelper {

    private static final ResourceHelper INSTANCE = new ResourceHelper();

    private ResourceHelper() {
    }

    public static ResourceHelper getInstance() {
        return INSTANCE;
    }

    public int getResourceValue(Resources resources) {
        return resources.getDisplayMetrics().densityDpi;
    }
}
