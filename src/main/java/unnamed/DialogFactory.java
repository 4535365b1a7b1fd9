/*
 * Builds a ProgressDialog as an AlertDialog that the user cannot dismiss, for callers to show
 * during long work.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        long start = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // Set to not cancelable, so the back key does not close it and the caller must dismiss it.
        progressDialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}
