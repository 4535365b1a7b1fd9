/*
 * Shows a short message in a small window pinned to the top of the screen, launched from the
 * application context so it can appear without a caller activity. showTip starts the activity and
 * returns one static FinishActivityTask. onCreate sets up the window and message, then stores a
 * weak reference to itself in that task. Running the task later finishes that instance. A touch
 * outside the window also closes it.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppUtils2;
import unnamed.StringDecoder;

public class GZPermissionTipActivity extends Activity {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A single task is shared by every instance and every showTip call. It holds only a weak
     * reference, so it never keeps a finished activity alive, and it acts on whichever instance
     * ran onCreate last.
     */
    private final static FinishActivityTask finishTask = new FinishActivityTask();

    public static FinishActivityTask showTip(String message) {
        Intent targetActivity = new Intent();
        // The Application context is not an Activity, so Android requires NEW_TASK to start an
        // activity from it.
        targetActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        targetActivity.setClass(AppUtils2.getApplication(), GZPermissionTipActivity.class);
        targetActivity.putExtra(EXTRA_MESSAGE, message);
        AppUtils2.getApplication().startActivity(targetActivity);
        // The shared task gets its reference only when the new instance reaches onCreate. Running
        // it before then finishes the previous instance or does nothing.
        return finishTask;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A tap outside the window is reported because of the watch-outside flag set in onCreate,
        // and it dismisses the tip. The event is still passed on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let touches go past this window and send those outside it to the windows
        // behind, so the tip overlays the screen without blocking input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                |WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        );
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window sits at the top, spans the full width and is only as tall as its content.
        lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setContentView(R.layout.gz_common_permission_statement);
        String text = getIntent().getStringExtra(EXTRA_MESSAGE);
        // Without a non-empty message, the layout's own text stays in place.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(R.id.text)).setText(text);
        }
        finishTask.activityRef = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static class FinishActivityTask implements Runnable{
        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            if(activityRef != null) {
                Activity activity = activityRef.get();
                if(activity!=null) {
                    activity.finish();
                    // Clearing the reference turns later runs into no-ops until the next onCreate
                    // stores a new one.
                    activityRef.clear();
                }
            }
        }
    }
}
