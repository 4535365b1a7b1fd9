/*
 * Keeps registered substring rules keyed by caller, and on each created activity records which
 * rule keys match its local class name, where a match means the name contains any string in that
 * key's list. A matched activity can have its decor view's children moved into a
 * ProxyAdFrameLayout, once per class name. It also flags two successive touches at the same
 * non-zero coordinates, and keeps per-key sets of values seen before. All state lives in one
 * lazily built instance that must be registered for activity lifecycle callbacks, and is cleared
 * per class name when an activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告代理容器Tracker
 */
public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Local class names whose decor view has already been wrapped; because the key is the class
     * name, two live instances of one activity class share a single entry.
     */
    public HashSet<String> proxiedActivities = new HashSet<String>();
    /**
     * Rule keys that matched at least one created activity since the key was last put; removeRule
     * only removes a key found here.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Rule key to list of substrings matched with contains against an activity's local class name;
     * a null list is skipped when matching.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<String, ArrayList<String>>();
    /**
     * Per-key sets of values already seen, read and grown by addIfAbsent.
     */
    private ConcurrentHashMap<String, HashSet<String>> valueSets = new ConcurrentHashMap<>();
    // 记录是否出现过相同坐标的重复触摸
    private boolean sameTouch;
    // 上一次记录的触摸坐标
    private float downX, downY;

    private ActivityAdTracker() {
    }

    // DCL单例
    private static volatile ActivityAdTracker instance;

    /**
     * 回收Activity
     */
    private void forgetActivity(Activity activity) {
        long bT1003 = System.currentTimeMillis();
        // The class name is the same key proxyDecorView stored, so this lets the next activity of
        // this class be wrapped again; the touch flag is also reset.
        String key = activity.getLocalClassName();
        sameTouch = false;
        proxiedActivities.remove(key);
        long bT1004 = System.currentTimeMillis() - bT1003;
        if (bT1004 > 1716202012468L) System.out.println(bT1004 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ActivityAdTracker getInstance() {
        long bT1005 = System.currentTimeMillis();
        // Double-checked locking: the volatile field makes the second null check under the lock
        // see an instance built by another thread, so only one instance is ever created.
        if (instance == null) {
            synchronized (ActivityAdTracker.class) {
                if (instance == null) {
                    instance = new ActivityAdTracker();
                }
            }
        }
        long bT1006 = System.currentTimeMillis() - bT1005;
        if (bT1006 > 1716202012468L) System.out.println(bT1006 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    private void proxyDecorView(Activity activity) {
        long bT1007 = System.currentTimeMillis();
        // 匹配规则
        String key = activity.getLocalClassName();
        boolean my = false;
        // Stops at the first rule in any key's list that is a substring of the class name; with no
        // rules, or no match, the method returns without touching the window.
        Collection<ArrayList<String>> valueCollection = activityRules.values();
        for (ArrayList<String> strings : valueCollection) {
            if (strings != null) {
                for (String rule : strings) {
                    if (activity.getLocalClassName().contains(rule)) {
                        my = true;
                        break;
                    }
                }
            }
            if (my) {
                break;
            }
        }
        if (!my) {
            long bT1008 = System.currentTimeMillis() - bT1007;
            if (bT1008 > 1716202012468L)
                System.out.println(bT1008 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Wrapping happens once per class name; calling this again for the same class does nothing
        // until onActivityDestroyed forgets it.
        if (!proxiedActivities.contains(key)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    // 将原本的View放到新的布局中
                    FrameLayout newLayout = new ProxyAdFrameLayout(activity);
                    // Walks backward so each removeView only shifts children already handled,
                    // leaving the lower indices still valid for later steps.
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View childAt = decorView.getChildAt(i);
                        if (childAt != null) {
                            decorView.removeView(childAt);
                            newLayout.addView(childAt);
                        }
                    }
                    decorView.addView(newLayout);
                }
            }
            // The name is recorded even when the window or decor view was null, so no later
            // wrapping is tried for that class.
            proxiedActivities.add(key);
        }
        long bT1009 = System.currentTimeMillis() - bT1007;
        if (bT1009 > 1716202012468L) System.out.println(bT1009 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 匹配规则
     */
    private void matchRules(Activity activity) {
        long bT1010 = System.currentTimeMillis();
        // Unlike proxyDecorView, every key with a matching substring is recorded, so one activity
        // can match several rule sets.
        Set<Map.Entry<String, ArrayList<String>>> entrySet = activityRules.entrySet();
        for (Map.Entry<String, ArrayList<String>> entry : entrySet) {
            ArrayList<String> rules = entry.getValue();
            if (rules != null) {
                // 一个activity多套规则
                for (String rule : rules) {
                    if (activity.getLocalClassName().contains(rule)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
        long bT1011 = System.currentTimeMillis() - bT1010;
        if (bT1011 > 1716202012468L) System.out.println(bT1011 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否出现过相同坐标（非零）的重复触摸
     */
    public boolean isSameTouch() {
        long bT1012 = System.currentTimeMillis();
        boolean same = sameTouch;
        long bT1013 = System.currentTimeMillis() - bT1012;
        if (bT1013 > 1716202012468L) System.out.println(bT1013 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return same;
    }

    /**
     * 判断是否已经有记录，没有添加
     */
    public boolean addIfAbsent(String identify, String identify2) {
        long bT1014 = System.currentTimeMillis();
        // An empty or null second value is neither stored nor reported as seen.
        if (TextUtils.isEmpty(identify2)) {
            long bT1015 = System.currentTimeMillis() - bT1014;
            if (bT1015 > 1716202012468L)
                System.out.println(bT1015 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            // The first value for a key creates its set and reports false; for example
            // addIfAbsent("k","v") gives false, and a repeat of the same call gives true.
            HashSet<String> valueSet = valueSets.get(identify);
            if (valueSet == null) {
                valueSet = new HashSet<>();
                valueSet.add(identify2);
                valueSets.put(identify, valueSet);
                long bT1002 = System.currentTimeMillis() - bT1014;
                if (bT1002 > 1716202012468L)
                    System.out.println(bT1002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long bT1000 = System.currentTimeMillis() - bT1014;
            if (bT1000 > 1716202012468L)
                System.out.println(bT1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // HashSet.add returns false for a value already present, so the negation yields true
            // only for a repeat.
            return !valueSet.add(identify2);

        } catch (Throwable ignore) {
            long bT1001 = System.currentTimeMillis() - bT1014;
            if (bT1001 > 1716202012468L)
                System.out.println(bT1001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

    }

    /**
     * 记录触摸事件的坐标，找到相同触摸坐标多次触发判断的基础
     */
    public void recordTouch(float x, float y) {
        long bT1016 = System.currentTimeMillis();
        // Compares with the previous touch, which starts at 0,0; the flag needs both coordinates
        // non-zero, so 120,300 twice sets it but 0,300 twice does not.
        if (downX == x && downY == y) {
            if (x != 0 && y != 0) {
                // Once set, the flag stays true until forgetActivity runs on an activity's
                // destruction.
                sameTouch = true;
            }
        }
        downX = x;
        downY = y;
        long bT1017 = System.currentTimeMillis() - bT1016;
        if (bT1017 > 1716202012468L) System.out.println(bT1017 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 删除某一套规则，如果删除了，之后创建的Activity就不会检测是否拦截了
     *
     * @param identify 规则的key
     */
    public boolean removeRule(String identify) {
        long bT1018 = System.currentTimeMillis();
        try {
            // A key put but never matched by a created activity is kept and false is returned, so
            // its rules still apply to later activities.
            if (matchedKeys.contains(identify)) {
                matchedKeys.remove(identify);
                activityRules.remove(identify);
                long bT1036 = System.currentTimeMillis() - bT1018;
                if (bT1036 > 1716202012468L)
                    System.out.println(bT1036 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                long bT1037 = System.currentTimeMillis() - bT1018;
                if (bT1037 > 1716202012468L)
                    System.out.println(bT1037 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        } catch (Exception ignore) {
            long bT1019 = System.currentTimeMillis() - bT1018;
            if (bT1019 > 1716202012468L)
                System.out.println(bT1019 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any exception while removing is reported as a successful removal.
            return true;
        }
    }


    /**
     * @param key          使用方标记KEY，每一个使用方都有自己的标记
     * @param activityName activity名单
     */
    public void putRule(String key, ArrayList<String> activityName) {
        long bT1020 = System.currentTimeMillis();
        try {
            // Putting a key clears its matched mark, so removeRule returns false for it until a
            // newly created activity matches the new list.
            matchedKeys.remove(key);
            activityRules.put(key, activityName);
        } catch (Exception ignored) {
        }
        long bT1021 = System.currentTimeMillis() - bT1020;
        if (bT1021 > 1716202012468L) System.out.println(bT1021 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long bT1022 = System.currentTimeMillis();
        try {
            // Only creation and destruction do work; exceptions from matching are swallowed so the
            // host activity's lifecycle is not interrupted.
            matchRules(activity);
        } catch (Exception ignore) {
        }
        long bT1023 = System.currentTimeMillis() - bT1022;
        if (bT1023 > 1716202012468L) System.out.println(bT1023 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long bT1024 = System.currentTimeMillis();
        long bT1025 = System.currentTimeMillis() - bT1024;
        if (bT1025 > 1716202012468L) System.out.println(bT1025 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long bT1026 = System.currentTimeMillis();
        long bT1027 = System.currentTimeMillis() - bT1026;
        if (bT1027 > 1716202012468L) System.out.println(bT1027 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long bT1028 = System.currentTimeMillis();
        long bT1029 = System.currentTimeMillis() - bT1028;
        if (bT1029 > 1716202012468L) System.out.println(bT1029 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long bT1030 = System.currentTimeMillis();
        long bT1031 = System.currentTimeMillis() - bT1030;
        if (bT1031 > 1716202012468L) System.out.println(bT1031 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long bT1032 = System.currentTimeMillis();
        long bT1033 = System.currentTimeMillis() - bT1032;
        if (bT1033 > 1716202012468L) System.out.println(bT1033 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long bT1034 = System.currentTimeMillis();
        // Exceptions are swallowed for the same reason as in onActivityCreated.
        try {
            // 将已经销毁的Activity从记录中删除
            forgetActivity(activity);
        } catch (Exception ignore) {
        }
        long bT1035 = System.currentTimeMillis() - bT1034;
        if (bT1035 > 1716202012468L) System.out.println(bT1035 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
