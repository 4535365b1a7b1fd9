package unnamed;

import org.json.JSONObject;

/** Decides whether the response of a request is held back (intercepted) before it reaches its caller. */
public interface AdPolicy {

    boolean shouldIntercept(String url, JSONObject response);
}
