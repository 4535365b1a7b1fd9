/*
 * Bridges JavaScript running in a DSBridge DWebView to native features: membership checks, drama
 * history and heat-type list queries, floating-window state, main-tab mask control and disabled
 * touch areas. Each query method reads a count and a cache flag from the JS message and passes a
 * cache limit to DataCenter, along with a callback object built from the count and the JS handler.
 * The static handle methods trim the results, fill summary fields for items whose id has the
 * checked prefix, and complete the handler with a fastjson string. onCreate stores the web view
 * and container that controlMainTabMask and videoDisableTouchArea later read. State changes reach
 * the rest of the app through EventBus events and the shared DramaCommonWebView manager.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaItem;
import unnamed.DramaListGroup;
import unnamed.DramaHistoryCallback;
import unnamed.FirstHeatTypeCallback;
import unnamed.FloatWindowShowEvent;
import unnamed.BalanceRefreshEvent;
import unnamed.FloatWindowHideEvent;
import unnamed.HeatTypeCallback;
import unnamed.InjectJSContainer;
import unnamed.StringDecoder;
import unnamed.TabMaskEvent;
import unnamed.TouchAreaReceiver;
import unnamed.WebInterfaceLifecycle;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so the bridge
 * can still find the JavaScript-facing methods by name.
 */
@Keep
public class DramaWebInterface implements WebInterfaceLifecycle {

    /**
     * Set only by onCreate and null before it runs; controlMainTabMask does nothing while this is
     * null.
     */
    private DWebView dWebView;
    /**
     * Checked in videoDisableTouchArea; touch areas are applied only when this container also
     * implements TouchAreaReceiver.
     */
    private InjectJSContainer injectJSContainer;

    @Override
    public void onCreate(DWebView webView, InjectJSContainer container) {
        this.dWebView = webView;
        this.injectJSContainer = container;
    }

    @Override
    public void onDestroy(DWebView webView) {
    }


    /**
     * Ignores the message and answers asynchronously with the Boolean from DataCenter, serialized
     * by fastjson as a JSON literal.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject msg, final CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }


    /**
     * Same reply pattern as isMemberUser, but asks DataCenter whether membership is working
     * instead of whether the user is a member.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msg, final CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().isMemberWorking(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject msg, final CompletionHandler<String> handler) {
        // optInt falls back to 10 when the key is absent or its value cannot be read as a number.
        int dramaNum = msg.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = msg.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        // A true or absent cache flag sends Long.MAX_VALUE as the cache limit, so no limit
        // applies; false sends 30000.
        long maxCache = useCache ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().getDramaHistory(maxCache, new DramaHistoryCallback(dramaNum, handler));
    }

    /**
     * Builds a new list holding at most dramaNum items: for 25 items and dramaNum 10 it keeps the
     * first 10, and for 4 items it keeps all 4. A negative dramaNum makes subList throw, and 0
     * yields an empty list.
     */
    public static Unit handleDramaHistory(int dramaNum, CompletionHandler<String> handler, List<DramaItem> dramas) {
        List<DramaItem> dramaItems = new ArrayList<>();
        if (dramas.size() > dramaNum) {
            dramaItems.addAll(dramas.subList(0, dramaNum));
        } else {
            dramaItems.addAll(dramas);
        }
        for (DramaItem dramaItem : dramaItems) {
            // The list copies references only, so setting gzdpDrama changes the caller's DramaItem
            // objects too. Items with the prefix need a non-null gzZpDrama, or toSummary throws.
            if (DramaUtil.instance.hasPrefix(dramaItem.getDramaId())) {
                dramaItem.gzdpDrama = dramaItem.gzZpDrama.toSummary();
            }
        }
        // The reply is the trimmed list as a JSON array string.
        handler.complete(JSON.toJSONString(dramaItems));
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject msg, final CompletionHandler<String> handler) {
        int dramaNum = msg.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = msg.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        long maxCache = useCache ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(maxCache, new HeatTypeCallback(dramaNum, handler));
    }


    /**
     * Changes the groups in place and replies with the same list. Only groups larger than dramaNum
     * are cut and get summaries filled; groups already at or under the count keep their items
     * untouched.
     */
    public static Unit handleHeatTypeList(int dramaNum, CompletionHandler<String> handler, List<DramaListGroup> dramaListGroups) {
        for (DramaListGroup dramaListGroup : dramaListGroups) {
            if (dramaListGroup.dramas.size() > dramaNum) {
                // subList returns a view backed by the group's original list, and that view
                // becomes the group's new dramas list.
                List<DramaItem> dramaItems = dramaListGroup.dramas.subList(0, dramaNum);
                for (DramaItem dramaItem : dramaItems) {
                    if (DramaUtil.instance.hasPrefix(dramaItem.getDramaId())) {
                        dramaItem.gzdpDrama = dramaItem.gzZpDrama.toSummary();
                    }
                }
                dramaListGroup.dramas = dramaItems;
            }
        }
        handler.complete(JSON.toJSONString(dramaListGroups));
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject msg, final CompletionHandler<String> handler) {
        int dramaNum = msg.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = msg.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        long maxCache = useCache ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(maxCache, new FirstHeatTypeCallback(dramaNum, handler));

    }

    /**
     * Same trimming and summary logic as handleHeatTypeList, applied to the first-heat-type
     * groups.
     */
    public static Unit handleFirstHeatTypeList(int dramaNum, CompletionHandler<String> handler, List<DramaListGroup> dramaListGroups) {
        for (DramaListGroup dramaListGroup : dramaListGroups) {
            if (dramaListGroup.dramas.size() > dramaNum) {
                List<DramaItem> dramaItems = dramaListGroup.dramas.subList(0, dramaNum);
                for (DramaItem dramaItem : dramaItems) {
                    if (DramaUtil.instance.hasPrefix(dramaItem.getDramaId())) {
                        dramaItem.gzdpDrama = dramaItem.gzZpDrama.toSummary();
                    }
                }
                dramaListGroup.dramas = dramaItems;
            }
        }
        handler.complete(JSON.toJSONString(dramaListGroups));
        return null;
    }

    /**
     * Ignores null messages. optString returns an empty string for a missing state, which skips
     * all handling.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logDes = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        String state = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        if (!TextUtils.isEmpty(state)) {
            // The state is saved on the shared manager before any event is posted, so receivers
            // that read it see the new value.
            DramaCommonWebView.instance.getWebViewManager().setCurrentState(state);
            // The state checks are separate if statements, not an else chain. Two state values
            // trigger the show event, while other values trigger hide or balance refresh.
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(state) ||
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new FloatWindowShowEvent());
            }
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new FloatWindowHideEvent());
            }
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new BalanceRefreshEvent());
                // Besides refreshing the balance, this state closes the play screen, matched by
                // its simple class name.
                DramaCommonWebView.instance.getWebViewManager().closeActivityByName(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    @JavascriptInterface
    public void controlMainTabMask(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both guards return before anything is scheduled, so a call made before onCreate has no
        // effect.
        if (dWebView == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logDes = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());


        // getOriginalUrl is a WebView method and must be called on the UI thread, so the message
        // is read there as well.
        ThreadUtils.runOnUiThread(() -> {
            String url = dWebView.getOriginalUrl();
            String tabKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String hint = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // Delay defaults to 0 and the mask duration to 250 when the keys are absent.
            long delay = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);

            long duration = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 250);

            // The login state is read once, before the delay. Logged-in users get a TabMaskEvent,
            // and logged-out users get a navigation bar color change instead.
            if (ComponentManager.instance.getProvider().getUserService().isLogin()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    String home = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    if (home.equals(tabKey)) {
                        // The url was captured before the delay, so the event carries the page
                        // address from the time of the call. The first argument is true for one
                        // tab key and false for the other; any other key posts nothing.
                        EventBus.getDefault().post(new TabMaskEvent(true, hint, duration, url));
                    } else {
                        String drama = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        if (drama.equals(tabKey)) {
                            EventBus.getDefault().post(new TabMaskEvent(false, hint, duration, url));
                        }
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity activity = ActivityUtils.getTopActivity();
                    // The top activity is looked up after the delay and may be gone by then; in
                    // that case nothing happens.
                    if (activity == null) return;
                    String home = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    if (home.equals(tabKey)) {
                        // One tab key uses the color_000000 resource and the other uses
                        // color_ffffff; any other key leaves the bar unchanged.
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else {
                        String drama = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        if (drama.equals(tabKey)) {
                            BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                        }
                    }
                }, delay);
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logDes = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // The array is parsed on the thread that made the bridge call, and only the finished list
        // is passed to the UI thread.
        List<DisableTouchAreaBean> list = JSON.parseArray(jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            // If the container does not implement TouchAreaReceiver, the parsed areas are dropped
            // without notice.
            if (injectJSContainer instanceof TouchAreaReceiver) {
                ((TouchAreaReceiver) injectJSContainer).setDisabledTouchAreas(list);
            }
        });
    }
}
