package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The host's event reporter that the uploader resolves (the configured class, else the default one). */
public interface AdInstance {

    void report(Context context, String event, JSONObject payload);
}
