/*
 * Shows a permission tip screen half a second after it is asked for, and closes it on request.
 * showTip first hides any current tip, stores the text, then posts a delayed message to a
 * main-looper handler, which starts PermissionTipActivity with the text as an extra. hideTip drops
 * the pending message and posts a close event on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {

    private final int MSG_SHOW = 1;
    private TipHandler handler = new TipHandler(Looper.getMainLooper());

    private String tipText;

    public void hideTip() {
        handler.removeMessages(MSG_SHOW);
        // Posted sticky, so EventBus keeps it for subscribers that register after the post.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
    }

    public void showTip(String text) {
        hideTip();
        // The text is read when the message fires, so a second showTip within 500 ms both replaces
        // the text and, through hideTip, drops the earlier message.
        tipText = text;
        Message msg = handler.obtainMessage(MSG_SHOW);
        handler.sendMessageDelayed(msg, 500);
    }

    private String getTipText() {
        return tipText;
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_SHOW) {
                Context context = AppInitializer.getApplication();
                Intent i = new Intent();
                // Needed because the activity is started from the application context, not from an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setClass(context, PermissionTipActivity.class);
                i.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getTipText());
                context.startActivity(i);
            }
        }

    }
}
