package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B3: the customer view opens on its first page; going on shows the second page, whose button closes only after its 3-second countdown. */
@RunWith(RobolectricTestRunner.class)
public class DramaCustomer1DialogTest {

    @Test
    public void secondPageClosesAfterCountdown() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaCustomer1Dialog dialog = new DramaCustomer1Dialog(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(dialog);

        dialog.bindData(null, "member");
        assertEquals(View.VISIBLE, dialog.getVisibility());

        dialog.findViewById(R.id.view_one_button).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_two).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.view_one).getVisibility());

        View close = dialog.findViewById(R.id.view_two_button);
        close.performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());

        for (int second = 0; second < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        close.performClick();
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }
}
