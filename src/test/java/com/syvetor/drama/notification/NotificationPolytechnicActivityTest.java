package com.syvetor.drama.notification;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * N1: a tap on the resident drama notification opens the trampoline page with the notification's action; the
 * page hands the play request on (it waits for the newest drama id, which needs the server) and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPolytechnicActivityTest {

    @Test
    public void tapOpensTheTrampolineWhichCloses() {
        Activity trampoline = Robolectric.buildActivity(NotificationPolytechnicActivity.class,
                new Intent(DramaNotificationManagement.notifyAction)).setup().get();
        assertTrue(trampoline.isFinishing());
    }
}
