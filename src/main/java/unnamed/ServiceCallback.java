package unnamed;

/**
 * 主页启动时的权限检查结果
 */
public interface ServiceCallback {

    /** 需要申请权限，即将打开申请页 */
    void onRequestPermission();

    /** 权限检查结束（已授权或用户已作答），主页继续 */
    void onPermissionGranted();
}
