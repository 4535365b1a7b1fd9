package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * N2: setting up the drama notification (onMainReady in normal mode) registers the close receiver; the close button
 * of the notification's view sends its broadcast to it. The notification itself is posted and cancelled through
 * NotificationHelper3, whose NotificationManager is looked up by a hidden service name ("" here: none), so there is
 * no notification to remove under test. The set-up registers once per process; the class runs in a sandbox of its
 * own (the extra instrumented package only makes the sandbox distinct).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.syvetor.drama.notification.close")
public class DramaNotificationCloseTest {

    @Test
    public void closeButtonReachesTheCloseReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        DramaNotificationManagement management = DramaNotificationManagement.getInstance();
        management.initNotification();

        View view = management.getRemoteViews().apply(app, new FrameLayout(app));
        view.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent close = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(close);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof DramaNotificationManagement.RouterBroadcastReceiver);
    }
}
