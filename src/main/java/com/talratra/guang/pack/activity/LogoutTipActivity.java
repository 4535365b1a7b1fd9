package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 账号注销 / 退出登录提示页：提示一次，确认后关闭
 */
public class LogoutTipActivity extends Activity {

    /** 正在执行退出（撤回隐私同意），此时不再弹提示 */
    private static volatile boolean logoutOperating;

    private static LogoutTipActivity current;

    public static void start(Context context) {
        if (context == null || logoutOperating) {
            return;
        }
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 进入退出流程：关闭正在显示的提示，之后不再打开
     */
    public static void logoutOperating(Activity activity) {
        logoutOperating = true;
        LogoutTipActivity tip = current;
        if (tip != null && tip != activity && !tip.isFinishing()) {
            tip.finish();
        }
    }

    public static boolean isLogoutOperating() {
        return logoutOperating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        new AlertDialog.Builder(this)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> finish())
                .show();
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
