package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Toast helper: shows a message through the shared toast of ToastUtils2. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        ToastUtils2.showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return ToastUtils2.makeToast(context, text, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return make(context, text, duration);
    }
}
