/*
 * Sends commerce events to one server endpoint over the request builder inherited from
 * ApiRequester2. postEvent sends an event name and, when present, its properties as CryptoUtil
 * ciphertext. postCached sends an event as a nested JSON object next to a true flag. postPayload
 * wraps a whole object under one key. All three get their URL from getHostCommerceNew, use the
 * same retry settings and method code, and report results only through the supplied listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceRequest extends ApiRequester2 {

  /**
   * Decrypted once when the class loads and used only as the log tag for the JSON dumps in the
   * three post methods.
   */
  private static final String CACHE_KEY = StringCipher.decrypt(new byte[]{},
      new byte[]{});

  public CommerceRequest(Context context) {
    super(context);
  }

  /**
   * Overrides the parent's getFunName with a decrypted name, which is decrypted again on every
   * call rather than cached.
   */
  @Override
  public String getFunName() {
    long startTime = System.currentTimeMillis();
    String funName = StringCipher.decrypt(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202012601L) {
      System.out.println(elapsed
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return funName;
  }

  public void postEvent(String eventName, JSONObject eventProperties,
      Callbacks.SuccessListener<JSONObject> listener,
      Callbacks.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    // The target URL comes from the parent's getHostCommerceNew with a decrypted argument;
    // postCached and postPayload resolve theirs the same way.
    String host = getHostCommerceNew(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    JSONObject request = new JSONObject();
    try {
      request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), eventName);
      // Properties are optional: with null properties the body carries only the event name, with
      // no ciphertext and no flag.
      if (eventProperties != null) {
        // The properties' JSON text is encrypted; the true flag after it is added only when this
        // encryption and the put before it succeed, since a throw jumps straight to the catch.
        String encrypted = CryptoUtil.encrypt(eventProperties.toString());
        request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), encrypted);
        request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
      }
    } catch (Exception e) {
      e.printStackTrace();
      try {
        // If encryption or a put fails, the properties go in unencrypted as a JSONObject, so the
        // request is still sent with readable data instead of being dropped.
        request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), eventProperties);
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }

    // debug用
    if (AppInitializer.isDebugMode() && eventProperties != null) {
      // Logs the plain properties from before encryption, pretty-printed, only in debug mode and
      // only for non-null properties; any logging failure is swallowed so it cannot stop the
      // request.
      try {
        JSONObject eventInfo = new JSONObject();
        eventInfo.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), eventName);
        eventInfo.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), eventProperties);
        AppLogger.debugLong(CACHE_KEY, JsonUtils2.formatJson(eventInfo.toString()));
      } catch (Exception ignore) {

      }
    }

    // Same RetryPolicy arguments (15000, 1, 1f) and method code 1 as the other two post methods;
    // the request is built and executed right away, and the outcome goes to the given listeners.
    RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
    requestBuilder().setUrl(host).setBody(request).setRetryPolicy(retryPolicy).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1)
        .build().execute();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202012601L) {
      System.out.println(elapsed
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  public void postCached(JSONObject event, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    String host = getHostCommerceNew(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    JSONObject request = new JSONObject();
    try {
      // Unlike postEvent, the event is not encrypted: it goes in as a nested JSONObject next to a
      // true flag.
      request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
      request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), event);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // This log runs whether or not debug mode is on, and also after a failed put, showing whatever
    // fields made it into the body.
    AppLogger.debugLong(CACHE_KEY, JsonUtils2.formatJson(request.toString()));
    RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
    requestBuilder().setUrl(host)
        .setBody(request).setRetryPolicy(retryPolicy)
        .setSuccessListener(listener)
        .setErrorListener(errorListener).setMethod(1)
        .build().execute();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202012601L) {
      System.out.println(elapsed
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  public void postPayload(JSONObject array, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    String host = getHostCommerceNew(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    JSONObject request = new JSONObject();
    try {
      // The whole argument is nested under one key with no flag and no encryption; a failed put
      // leaves the body empty, but the request is still sent.
      request.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), array);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    AppLogger.debugLong(CACHE_KEY, JsonUtils2.formatJson(request.toString()));
    RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
    requestBuilder().setUrl(host).setBody(request).setRetryPolicy(retryPolicy)
        .setSuccessListener(listener)
        .setErrorListener(errorListener).setMethod(1)
        .build().execute();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202012601L) {
      System.out.println(elapsed
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }
}
