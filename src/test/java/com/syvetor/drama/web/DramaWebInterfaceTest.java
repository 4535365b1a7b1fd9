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

import com.syvetor.drama.datacenter.DataCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import unnamed.UserProfile;

/**
 * W2: the H5 page of the overlay calls the drama JS interface (registered by the App) through the bridge object
 * "_dsbridge" of its web view: the overlay state is kept, the declared areas let touches through. Argument keys
 * are hidden strings, so they read as "".
 * W1: the page's member queries are answered from the user profile the app holds.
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

    /** W1: a bought membership that has not started yet is a member, but not a working one. */
    @Test
    public void memberQueriesAnswerFromTheHeldProfile() throws Exception {
        WebView webView = overlay().getWebView();
        long now = System.currentTimeMillis();
        UserProfile profile = new UserProfile();
        profile.memberInfo = new UserProfile.MemberInfo();
        profile.memberInfo.userMemberInfo = new UserProfile.MemberInfo.UserMemberInfo();
        profile.memberInfo.userMemberInfo.startTime = now + 3_600_000L;
        profile.memberInfo.userMemberInfo.expireTime = now + 86_400_000L;
        // the profile the server gave a moment ago (test code stands in for the server's answer)
        ReflectionHelpers.setField(DataCenter.Companion.getInstance(), "profile", profile);
        DataCenter.Companion.getInstance().setRefreshTime(SystemClock.elapsedRealtime());

        assertEquals("\"true\"", answer(webView, "isMemberUser"));
        assertEquals("\"false\"", answer(webView, "memberUserWhetherItWorks"));
    }

    /** Calls an asynchronous bridge method and gives what the page's callback receives (quoted). */
    private static String answer(WebView webView, String method) throws Exception {
        call(webView, method, "{\"data\":{},\"_dscbstub\":\"" + method + "\"}");
        String marker = "window[\"" + method + "\"];if(f){f(";
        for (int i = 0; i < 50; i++) {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null && js.contains(marker)) {
                return js.substring(js.indexOf(marker) + marker.length(), js.indexOf(");}delete"));
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    @After
    public void forgetProfile() {
        ReflectionHelpers.setField(DataCenter.Companion.getInstance(), "profile", null);
        DataCenter.Companion.getInstance().setRefreshTime(0L);
    }

    private static boolean touchAllowed(DramaOverallWebView overlay) throws Exception {
        java.lang.reflect.Field f = DramaOverallWebView.class.getDeclaredField("touchAllowed");
        f.setAccessible(true);
        return f.getBoolean(overlay);
    }
}
