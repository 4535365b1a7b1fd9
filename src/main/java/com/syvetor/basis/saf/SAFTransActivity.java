package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Invisible page that asks the user for access to a media file the app does not own (Android 10+): it shows the
 * system's consent from a RecoverableSecurityException and runs the task when the user allows it.
 */
public class SAFTransActivity extends Activity {

    private static final int REQUEST_CODE = 7001;
    private static IntentSender pendingSender;
    private static Runnable pendingTask;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception,
                                                  Runnable onGranted) {
        pendingSender = exception.getUserAction().getActionIntent().getIntentSender();
        pendingTask = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        IntentSender sender = pendingSender;
        pendingSender = null;
        if (sender == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            pendingTask = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable task = pendingTask;
        pendingTask = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && task != null) {
            task.run();
        }
        finish();
    }
}
