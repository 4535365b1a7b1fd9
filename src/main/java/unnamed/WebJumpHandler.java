/*
 * Reads a JSON message and, when its type field matches and it carries a data object, launches
 * YGSdkWebActivity with an Intent built from that data. canHandle both makes the check and does
 * the launch. It returns true only after startActivity returns, and false for non-matching input
 * or any exception. Timing is measured across the whole call in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebJumpHandler extends AbstractAdChain {

    @Override
    public boolean canHandle(Context context, String jsonString) {
        // The start time is taken before parsing, so the measured time covers parsing, building
        // the intent and startActivity.
        long startTime = System.currentTimeMillis();
        try {
            // A null or malformed string makes the constructor throw JSONException, which the
            // catch below absorbs, giving false.
            JSONObject json = new JSONObject(jsonString);
            // optString yields an empty string and optJSONObject yields null when a key is
            // missing, so absent fields reach the false return instead of throwing.
            String adType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject adData = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // All three conditions must hold; if any fails, no intent is built and the method
            // falls through to return false.
            if (!TextUtils.isEmpty(adType) && adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adData != null) {

                // optInt gives 0 when the key is absent or not numeric.
                int adSource = adData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // u is read once and reused for the extras here and below, and for the helper
                // call, so all of them carry the same value.
                String u = adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), u);
                // Each optBoolean supplies an explicit default of true or false, so a missing key
                // still puts a boolean extra with that default into the intent.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String jumpTitle = adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String jumpMessage = adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpTitle);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpMessage);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), u);
                // NEW_TASK is required when context is not an Activity; without it, startActivity
                // from such a context throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without a default, optBoolean returns false when the key is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // These helper calls run after the explicit extras and before the target class is
                // set.
                AdIntentHelper.putPayloadExtra(intent, adData);
                AdIntentHelper.putStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), u);

                // setClass makes the intent explicit, so it targets YGSdkWebActivity in this app.
                intent.setClass(context, YGSdkWebActivity.class);
                // If startActivity throws, for example because the activity cannot be found, the
                // catch below turns the result into false.
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // Exceptions are printed and then swallowed, so callers cannot tell a failure from
            // non-matching input.
            e.printStackTrace();
        } finally {
            // The finally block runs on every path: true return, false return and caught
            // exception.
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            // Output is printed only when the elapsed milliseconds exceed this literal threshold.
            if (time > 1716202012506L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This line is reached for a wrong or empty type, a missing data object, or any caught
        // exception.
        return false;
    }
}
