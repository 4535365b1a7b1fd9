package com.syvetor.basis.base.activity;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;

/** Activity that can cover itself with a loading dialog while it waits for data. */
public abstract class BaseLoadingActivity extends BaseActivity {

    private LoadingV2Dialog loadingDialog;

    public void showLoading(CharSequence hint) {
        if (!isAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingV2Dialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setHint(hint);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        loadingDialog = null;
        super.onDestroy();
    }
}
