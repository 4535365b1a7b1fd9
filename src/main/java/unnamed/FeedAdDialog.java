/*
 * A dialog that inflates one layout when it is built and shows it as its content, records once it
 * has been stopped, and keeps failures of show and dismiss from reaching the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class FeedAdDialog extends Dialog {
    private int layoutId;
    public View contentView;
    private boolean stopped;

    /**
     * Uses the customDialog style as the theme and passes the layout on to the three-argument
     * constructor.
     */
    public FeedAdDialog(Activity context, int layoutResId) {
        this(context, R.style.customDialog, layoutResId);
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is swallowed, so callers can dismiss at any time without
        // guarding.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }


    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    public FeedAdDialog(Activity context, int themResDd, int layoutResId) {
        super(context, themResDd);
        this.layoutId = layoutResId;
        // Inflated with no parent at construction, so getContentView returns a usable view before
        // the dialog is ever created or shown.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before the superclass call and never cleared, so isStopped stays true after the
        // first stop.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        // A failed show is caught, and its message is logged only in debug builds.
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                AppLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), e.getMessage());
            }
        }
    }
}
