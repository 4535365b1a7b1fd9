/*
 * A Dialog that keeps a ResultListener, set after construction, whose onResult takes a single
 * string value.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class PromptDialog extends Dialog {
    private ResultListener listener;

    public PromptDialog(Context context, String tips) {
        super(context);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(ResultListener listener) {
        long time = System.currentTimeMillis();
        this.listener = listener;

        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202013715l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public interface ResultListener {
        void onResult(String value);
    }
}
