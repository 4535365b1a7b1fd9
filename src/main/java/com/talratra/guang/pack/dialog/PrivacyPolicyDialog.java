package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;

/**
 * 首次启动的隐私政策弹窗：同意 / 不同意，不可取消
 */
public class PrivacyPolicyDialog {

    private final Activity activity;
    private AlertDialog dialog;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param onAgree    同意后执行
     * @param onDisagree 不同意后执行
     */
    public void show(final Runnable onAgree, final Runnable onDisagree) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ApplicationInfo info = activity.getApplicationInfo();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(info.loadLabel(activity.getPackageManager()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    d.dismiss();
                    if (onAgree != null) {
                        onAgree.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    d.dismiss();
                    if (onDisagree != null) {
                        onDisagree.run();
                    }
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
