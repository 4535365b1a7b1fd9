package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * W2: the H5 page of the overlay calls the drama JS interface (registered by the App) through the bridge object
 * "_dsbridge" of its web view: the overlay state is kept, the declared areas let touches through. Argument keys
 * are hidden strings, so they read as "".
 */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    private DramaOverallWebView overlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaOverallWebView overlay = new DramaOverallWebView(activity);
        activity.setContentView(overlay);
        return overlay;
    }

    private static String call(WebView webView, String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        return (String) call.invoke(bridge, method, args);
    }

    @Test
    public void stateAndTouchAreasReachTheOverlay() throws Exception {
        DramaOverallWebView overlay = overlay();
        WebView webView = overlay.getWebView();
        call(webView, "floatWindowStateChange", "{\"data\":{\"\":\"shown\"}}");
        assertEquals("shown", DramaCommonWebView.instance.getWebViewManager().getCurrentState());

        MotionEvent outside = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 500f, 500f, 0);
        assertFalse(overlay.dispatchTouchEvent(outside));
        call(webView, "videoDisableTouchArea", "{\"data\":{\"\":\"[{\\\"x\\\":0,\\\"y\\\":0,\\\"w\\\":2000,\\\"h\\\":2000}]\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        MotionEvent inside = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0);
        overlay.dispatchTouchEvent(inside);
        assertTrue(touchAllowed(overlay));
    }

    private static boolean touchAllowed(DramaOverallWebView overlay) throws Exception {
        java.lang.reflect.Field f = DramaOverallWebView.class.getDeclaredField("touchAllowed");
        f.setAccessible(true);
        return f.getBoolean(overlay);
    }
}
