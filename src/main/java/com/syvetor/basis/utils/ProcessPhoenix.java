package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: opens its launcher in a fresh task and ends the current process, so that settings read at
 * start (debug values, a crash) take effect.
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void restartApp(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Runtime.getRuntime().exit(0);
    }

    /** Restart after a crash (same as restartApp). */
    public static void illIIl(Context context) {
        restartApp(context);
    }
}
