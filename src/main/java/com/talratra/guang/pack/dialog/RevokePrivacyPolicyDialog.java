package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 撤回隐私政策同意的确认弹窗
 */
public class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    /**
     * @param onCancel  取消撤回
     * @param onConfirm 确认撤回
     */
    public static AlertDialog show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    d.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    d.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
