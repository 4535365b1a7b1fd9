package unnamed;

/**
 * 广点通“打开或安装应用”弹框的结果回调：用户在弹框中的选择，或静默处理的结果
 */
public interface AppStateCallback {

    void onDialogState(GdtApkType.Type type);

    void onSilentState(GdtApkType.Type type);
}
