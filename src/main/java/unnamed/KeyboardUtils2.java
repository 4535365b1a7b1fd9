/*
 * Shows and hides the soft keyboard through the input method system service, cast to
 * InputMethodManager; hideKeyboardIfActive checks isKeyboardActive before it calls hideKeyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    /**
     * @param context
     * @param view    focusView
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        // Skips the hide request when the manager reports it is not active.
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    /**
     * Show input method Keyboard.
     *
     * @param e The view receiving input.
     */
    public static void showKeyboard(Context context, View e) {

        InputMethodManager k = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        k.showSoftInput(e, 0);
    }


    public static boolean isKeyboardActive(Context context) {
        final InputMethodManager keyboard = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service counts as inactive instead of throwing.
        return keyboard != null && keyboard.isActive();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hiding targets the window that the given view belongs to, found through its window
        // token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
