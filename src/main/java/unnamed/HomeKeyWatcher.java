/*
 * Turns a system broadcast into home-key and recent-apps callbacks. The constructor builds an
 * IntentFilter for one decoded action, register and unregister attach or detach the private
 * receiver on the stored context, and setListener supplies the target, which can be set or
 * replaced at any time. The receiver reads a decoded string extra and dispatches to
 * onHomeKeyPressed, throttled to once per 500 ms, or to onRecentAppsPressed without throttling.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyWatcher {
    private static final String FIRST_PRESET = StringCipher.decode(new byte[]{},
            new byte[]{});

    private static final String SECOND_PRESET = StringCipher.decode(new byte[]{},
            new byte[]{});

    private static final String THIRD_PRESET = StringCipher.decode(new byte[]{},
            new byte[]{});
    private HomeKeyListener listener;
    private Context context;
    private IntentFilter intentFilter = null;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {

        // -1 marks that no home press has been handled yet; the value lives in the receiver, so it
        // persists across register and unregister cycles.
        private long lastHomeKeyTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports every broadcast to the Sensors push auto-tracker before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String stringExtra = intent.getStringExtra(StringCipher.decode(new byte[]{},
                        new byte[]{}));
                // Broadcasts without the extra, or with an empty one, are ignored.
                if (TextUtils.isEmpty(stringExtra)) {
                    return;
                }
                // Throttle example: presses at 1000 ms and 1300 ms of elapsed time give one
                // callback; a press at 1500 ms gives another, since 1500 - 1000 >= 500.
                if (StringCipher.decode(new byte[]{},
                        new byte[]{}).equals(stringExtra)) {
                    //防止多次回调
                    if (lastHomeKeyTime == -1 || SystemClock.elapsedRealtime() - lastHomeKeyTime >= 500) {
                        if (listener != null) {
                            listener.onHomeKeyPressed();
                        }
                        // Stamped even when no listener is set, so a press then still suppresses
                        // callbacks for the next 500 ms.
                        lastHomeKeyTime = SystemClock.elapsedRealtime();
                    }
                } else if (stringExtra.equals(StringCipher.decode(new byte[]{},
                        new byte[]{}))) {
                    // Recent-apps presses are not throttled; each matching broadcast reaches the
                    // listener.
                    if (listener != null) {
                        listener.onRecentAppsPressed();
                    }
                }
            }
        }
    };

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
    }


    public void unregister() {
        if (context != null) {
            // 解码结果未被使用
            StringCipher.decode(new byte[]{},
                    new byte[]{});
            StringCipher.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so each call must follow a matching register.
            context.unregisterReceiver(homeKeyReceiver);
        }
    }

    public void register() {
        if (context != null) {
            // 解码结果未被使用
            StringCipher.decode(new byte[]{},
                    new byte[]{});
            StringCipher.decode(new byte[]{}, new byte[]{});
            // Registers the single receiver instance with the filter built in the constructor.
            context.registerReceiver(homeKeyReceiver, intentFilter);
        }
    }

    public interface HomeKeyListener {
        void onHomeKeyPressed();

        void onRecentAppsPressed();
    }
}
