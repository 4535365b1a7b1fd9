/*
 * Shows messages through one shared Toast kept in a static field, and also builds separate toasts
 * on request. showToast and showToastWithDuration post their work to the main thread through
 * ThreadUtils2. There they create the shared toast from the application context on first use,
 * under double-checked locking, then set its text and show it. On API level N_MR1, every toast
 * created here is passed to ToastHookCompat.hookHandler. makeToast and makeToastFromRes return a
 * new toast on each call and leave the shared one alone.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    /**
     * Shared toast reused by every show call; it is created on first use and only changed again
     * through setToast. Its duration is fixed when it is created.
     */
    private static Toast toast;


    public static void showToast(final Context context, final String msg) {
        long start = System.currentTimeMillis();

        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                // Double-checked locking on the class: the outer check skips the lock once the
                // toast exists, and the inner check stops two racing callers from both creating
                // it.
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // The application context is used so the shared toast does not hold on
                            // to an Activity; the duration stays LENGTH_LONG for the life of this
                            // toast.
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHookCompat.hookHandler(getToast());
                            }
                        }
                    }
                }
                // Because one toast is reused, a new message replaces the text of the toast
                // already shown instead of queueing a second toast.
                getToast().setText(msg);
                getToast().show();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012808L) {

                    System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

                }
            }
        }, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012808L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns the toast it stored, so a caller can store and use it in one expression; storing
     * null makes the next show call create a fresh toast.
     */
    public static Toast setToast(Toast toast) {
        long start = System.currentTimeMillis();

        ToastUtils2.toast = toast;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012808L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return toast;
    }


    public static void showToastWithDuration(final Context context, final String msg, final boolean isLong) {
        long start = System.currentTimeMillis();

        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // isLong only takes effect when this call creates the shared toast.
                            // For example, after showToast has run, showToastWithDuration(...,
                            // false) still shows a long toast, because the existing duration is
                            // kept.
                            setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHookCompat.hookHandler(getToast());
                            }
                        }
                    }
                }
                getToast().setText(msg);
                getToast().show();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716202012808L) {

                    System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

                }
            }
        }, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012808L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
    }


    /**
     * Unlike the show methods, this uses the given context as is and does not show the toast; the
     * returned toast belongs to the caller.
     */
    public static Toast makeToast(final Context context, final CharSequence text, int duration) {
        long start = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        // Same API-level check as for the shared toast, so separate toasts on N_MR1 get the
        // handler hook as well.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHookCompat.hookHandler(toast);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012808L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return toast;
    }


    public static Toast makeToastFromRes(final Context context, @StringRes int textRes, int duration) {
        long start = System.currentTimeMillis();

        // Resolves the string resource as a CharSequence, which keeps any styling, then goes
        // through makeToast so the hook check still applies.
        Toast toast = makeToast(context, context.getResources().getText(textRes), duration);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012808L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return toast;
    }

    /**
     * Plain read of the static field; it returns null until a show call or setToast has stored a
     * toast.
     */
    public static Toast getToast() {
        long start = System.currentTimeMillis();

        Toast toast = ToastUtils2.toast;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012808L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return toast;
    }
}
