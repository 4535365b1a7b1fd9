/*
 * Runs two dialogs: this themed LoadingDialog, which may inflate its own layout, and a separate
 * progress dialog that DialogFactory builds from the host activity. showIfNotStopped creates that
 * inner dialog on first use and shows it. The stopped flag is set by this dialog's own onStop and
 * cleared by its onStart, and only showIfNotStopped reads it. isDialogShowing and dismissDialog
 * act on the inner dialog, not on this one. The show and dismiss overrides of this dialog catch
 * any Exception and log it instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    /**
     * Tag that show and dismiss pass to AppLogger when they catch an exception.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set from the constructor's context; createDialog hands it to DialogFactory, so reassigning
     * it changes where later inner dialogs are built.
     */
    public Activity activity;
    /**
     * Inner progress dialog, null until showIfNotStopped first runs unless a caller assigns it;
     * after that the same instance is reused, even after dismissDialog.
     */
    public Dialog dialog;
    /**
     * Last view given to setContentView, including the one inflated in onCreate; stays null when
     * the layout id is not positive and no view is set.
     */
    public View contentView;
    private int layoutResId;
    /**
     * Starts false, so showIfNotStopped works even before this dialog has ever been started.
     */
    private boolean stopped;

    public boolean isDialogShowing() {
        long start = System.currentTimeMillis();
        boolean result = (dialog != null && dialog.isShowing());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public View getContentView() {
        long start = System.currentTimeMillis();
        View result = contentView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing once this dialog has stopped; otherwise builds the inner dialog if needed and
     * shows it.
     */
    public void showIfNotStopped() {
        long start = System.currentTimeMillis();
        if (stopped) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012525L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        // Skips show when the inner dialog is already on screen, so repeated calls do not call
        // show again.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long start = System.currentTimeMillis();
        boolean result = stopped;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Layout id 0 means onCreate inflates nothing.
     */
    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    /**
     * The second argument becomes the layout resource id; the theme stays
     * R.style.SSdkCustomDialog.
     */
    public LoadingDialog(Context context, int theme) {
        this(context, R.style.SSdkCustomDialog, theme);
    }

    /**
     * Dismisses only the inner dialog and keeps the reference, so a later showIfNotStopped shows
     * that same instance again.
     */
    public void dismissDialog() {
        long start = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new dialog without storing it; only showIfNotStopped saves the result in the
     * dialog field.
     */
    public Dialog createDialog() {
        long start = System.currentTimeMillis();
        AlertDialog localAlertDialog = DialogFactory.createProgressDialog(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localAlertDialog;
    }

    /**
     * The cast throws ClassCastException when context is not an Activity; theme goes to Dialog and
     * layout is kept for onCreate.
     */
    public LoadingDialog(Context context, int theme, int layout) {
        super(context, theme);
        activity = ((Activity) context);
        layoutResId = layout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        long start = System.currentTimeMillis();
        super.onCreate(bundle);
        // Only a positive id is inflated. With a null parent the root's layout parameters from the
        // XML are not applied.
        if (layoutResId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long start = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long start = System.currentTimeMillis();
        super.setContentView(view);
        // Recorded after super succeeds, so an exception from super leaves the previous view in
        // place.
        contentView = view;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long start = System.currentTimeMillis();
        // Any Exception from Dialog.show is logged with its message only and dropped, so callers
        // never see it.
        try {
            super.show();
        } catch (Exception err) {
            AppLogger.debugLong(logTag, err.getMessage());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismiss() {
        long start = System.currentTimeMillis();
        try {
            // Same as show, but the whole throwable is logged.
            super.dismiss();
        } catch (Exception err) {
            AppLogger.errorFromThrowable(logTag, err);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
