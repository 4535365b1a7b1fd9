/*
 * Passes content-change notifications on to one replaceable listener. The Handler given to the
 * constructor decides which thread onChange runs on, and calls arrive only after this observer is
 * registered with a ContentResolver.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * 用于感知URI对应数据的变化
 */
public class ContentChangeObserver extends ContentObserver {

    /**
     * Null until setListener is called; while it is null, changes are ignored.
     */
    private ChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012540L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Read once into a local, so the null check and the call use the same listener even if
        // setListener runs in between; notifications with a null URI are dropped.
        ChangeListener listener = this.listener;
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012540L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
