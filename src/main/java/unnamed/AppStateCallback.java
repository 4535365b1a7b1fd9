package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 优量汇下载类广告的应用状态回调：安装/打开弹窗的结果，以及静默检查的结果
 */
public interface AppStateCallback {

    void onDialogState(GdtApkType.Type type);

    void onSilentState(GdtApkType.Type type);
}
