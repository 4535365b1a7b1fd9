/*
 * Opens a settings screen chosen by the device maker, with a generic screen as fallback.
 * Build.MANUFACTURER is compared in order against decoded names. The first match either targets an
 * explicit activity component or sets an action. A maker with no match gets an action plus a URI
 * carrying this app's package name. If starting the activity throws, the catch block starts a
 * second decoded action instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class DeviceSettingsLauncher {

    public static void openAutoStartSettings(Context context) {
        ComponentName cn = null;
        Intent intent = new Intent();
        try {
            // This flag lets startActivity work when the context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{},
                   new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                   new byte[]{}) + getManufacturer());
            // The comparisons use equals, so a match must be exact and case-sensitive, and the
            // first matching branch wins.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                   new byte[]{}))) {
                // Component branches leave the action unset, so the intent resolves through the
                // explicit component alone.
                cn = new ComponentName(StringDecoder.decode(new byte[]{},
                   new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                   new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                   new byte[]{}))) {

                // This branch keeps cn null and relies on the action alone.
                intent.setAction(StringDecoder.decode(new byte[]{},
                   new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String componentStr = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // unflattenFromString returns null for text without a slash, which leaves the
                // intent with neither a component nor an action.
                cn = ComponentName.unflattenFromString(componentStr);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String componentStr = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cn = ComponentName.unflattenFromString(componentStr);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String componentStr = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cn = ComponentName.unflattenFromString(componentStr);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String componentStr = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cn = ComponentName.unflattenFromString(componentStr);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String componentStr = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cn = ComponentName.unflattenFromString(componentStr);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Uri.fromParts builds a URI from the decoded scheme and this app's package name,
                // with no fragment.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
            // This runs for every branch; a null cn sets no component, so action-only intents
            // resolve through their action.
            intent.setComponent(cn);
            context.startActivity(intent);
            // The toast shows only after startActivity has returned without throwing.
            ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // This handles any failure above, including a missing activity. The call sits outside
            // the try, so its own failure reaches the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }
}
