package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selsania.rlss.host.RouterHost;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;
import com.syvetor.web.view.QuanWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The touch rule of the full-screen H5 overlay (R9): a touch reaches the page only inside the areas the page has
 * declared through its bridge; everywhere else, and before any area is declared, it passes through to the app below.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaOverallWebViewTest {

    @Test
    public void touchReachesPageOnlyInsideDeclaredAreas() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaOverallWebView overlay = new DramaOverallWebView(host);
        ((ViewGroup) host.findViewById(R.id.main_container)).addView(overlay);
        overlay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 480, 800);
        QuanWebView page = overlay.findViewById(R.id.quan_web_view);
        List<Float> reached = new ArrayList<>();
        // a touch let in goes through the overlay's own dispatch (its listener sees it); one let through does not
        overlay.setOnTouchListener((v, e) -> { reached.add(e.getRawY()); return true; });

        touch(overlay, 20, 20);
        DisableTouchAreaBean area = new DisableTouchAreaBean();
        area.x = 10;
        area.y = 10;
        area.w = 100;
        area.h = 50;
        page.getTouchAreaReceiver().onDisableTouchAreas(Collections.singletonList(area));
        touch(overlay, 20, 300);
        touch(overlay, 50, 30);

        assertEquals(Collections.singletonList(30f), reached);
        ((ViewGroup) host.findViewById(R.id.main_container)).removeView(overlay);
    }

    private static void touch(DramaOverallWebView overlay, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        overlay.dispatchTouchEvent(down);
        down.recycle();
    }
}
