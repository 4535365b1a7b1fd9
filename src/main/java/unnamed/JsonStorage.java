/*
 * Persists one JSON object as a single string in preferences. saveJsonData writes its text form,
 * and loadJsonData parses it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {

    /**
     * Built when the instance is created, so AppInitializer must already hold the application by
     * then.
     */
    private final SharedPrefsHelper storage = new SharedPrefsHelper(AppInitializer.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject loadJsonData() {
        long startTime = System.currentTimeMillis();
        String json = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object;

        // TextUtils.isEmpty is true for both null and an empty string, so a missing or empty
        // stored value yields an empty object.
        if (TextUtils.isEmpty(json)) {
            object = new JSONObject();
        } else {
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed stored text yields null, unlike the empty case, so callers must check
                // for it.
                object = null;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return object;
    }

    public void saveJsonData(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Overwrites the previous value. A null argument throws NullPointerException before
        // anything is written.
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                jsonObject.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
