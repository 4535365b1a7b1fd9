/*
 * Offers two static helpers: one appends fixed text to a string when some texts are present and
 * others absent, the other loads a drawable with bounds set to its own size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    public static String ensureSuffix(String txt) {
        // txt must not be null; the text is appended only when txt contains the first text and
        // contains neither of the other two.
        if (txt.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
            && !txt.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                && !txt.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
            return txt + StringCipher.decrypt(new byte[]{}, new byte[]{});
        }
        return txt;
    }

    public static Drawable loadDrawable(Context context, int id){
        Drawable drawable = context.getResources().getDrawable(id);
        // A Drawable draws nothing until it has bounds, and here they match its intrinsic size so
        // it draws at its natural dimensions.
        drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
