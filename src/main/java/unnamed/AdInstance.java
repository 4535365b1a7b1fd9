package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The host's event reporter that Uploader resolves (the configured class, else EventReporter5). */
public interface AdInstance {

    void report(Context context, String event, JSONObject payload);
}
