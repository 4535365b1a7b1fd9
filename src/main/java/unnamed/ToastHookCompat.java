/*
 * Replaces the handler inside a Toast's inner object with a SafeHandlerWrapper around the
 * original, using two fields resolved by reflection once when the class loads. If that lookup
 * fails the fields stay null, so hookHandler throws inside its try block, prints the trace and
 * leaves the toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHookCompat extends Toast {
    private static Field tnField;
    private static Field handlerField;


    static {
        try {
            // Resolves the field on Toast first, then looks up the handler field on that field's
            // declared type.
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }


    public ToastHookCompat(Context context) {
        super(context);
    }


    // Wraps the toast's internal handler in a SafeHandlerWrapper.
    public static void hookHandler(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            // The handler is read before it is replaced, so the wrapper receives the toast's
            // existing handler.
            Object tnObject = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tnObject);
            handlerField.set(tnObject, new SafeHandlerWrapper(originHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012807L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
