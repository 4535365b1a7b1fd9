package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 服务端判定当前设备 / 用户不可用时的提示页：确认后关闭应用的全部页面
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> finishAffinity())
                .show();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
