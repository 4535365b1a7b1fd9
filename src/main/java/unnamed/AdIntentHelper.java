/*
 * Moves ad data between intents, JSON payloads and jump handlers. handleAdAction first applies
 * settings from the parsed payload and may launch a configured activity. It then tries two jump
 * methods found by reflection in a fixed order and falls back to ChainChecker only if neither
 * reports success. The reflective targets are resolved once in the static initializer and shared
 * by every call. Each public method also measures its own elapsed time and prints it only when
 * that time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdIntentHelper {

    /**
     * Resolved once in the static block; stays null if the class or the (Context, String) method
     * cannot be found.
     */
    private static Method primaryMethod;
    private static Method fallbackMethod;

    static {
        // Each lookup has its own try, so a missing primary target does not stop the fallback
        // target from being resolved.
        try {
            primaryMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {
        }
        try {
            fallbackMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static void putStringExtras(Intent intent, String extra, String encryptStr) {
        long startTime = System.currentTimeMillis();

        // Nothing is written when the intent is null or extra is empty. The second extra is added
        // only when the first one was written and encryptStr is also non-empty.
        if (intent != null && !TextUtils.isEmpty(extra)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            if (!TextUtils.isEmpty(encryptStr)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptStr);
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012506L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildPayload(String eventId, String env) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        // If env is not valid JSON, the JSONException is raised after the event id entry was put,
        // so the result still contains that single entry. For example, env "abc" yields an object
        // with only the eventId key.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(env));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012506L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleAdAction(Context context, String encryptStr) {
        long startTime = System.currentTimeMillis();

        try {
            // Any failure while parsing or applying the payload is swallowed, so the reflective
            // jump attempts below still run even when encryptStr is malformed.
            JSONObject jsonObject = new JSONObject(encryptStr);
            JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dataJson != null) {
                String keyValue = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(keyValue)) {
                    AppInitializer.setUserKeyValue(keyValue);
                }

                // optString returns an empty string when the key is absent, so a pending extra is
                // always set, possibly to an empty string.
                EventReporter3.setPendingExtra(dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // 按配置启动指定页面
                boolean shouldLaunch = dataJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (shouldLaunch && AppInitializer.getConfig() != null && AppInitializer.getConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, AppInitializer.getConfig().getActivityClass());
                    // NEW_TASK is needed because context may not be an Activity, and starting an
                    // activity from a non-Activity context requires it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }

        boolean jumped = false;
        // 依次尝试两个反射方法
        try {
            if (primaryMethod != null) {
                // A null receiver means the target must be a static method. Only a Boolean result
                // counts as an answer; a non-Boolean result or an exception leaves jumped false.
                Object result = primaryMethod.invoke(null, context, encryptStr);
                if (result instanceof Boolean) {
                    jumped = (Boolean) result;
                }
            }
        } catch (Exception e) {

        }
        // The fallback is tried only when the primary target is missing, throws, or does not
        // return true.
        if (!jumped) {
            try {
                if (fallbackMethod != null) {
                    Object result = fallbackMethod.invoke(null, context, encryptStr);
                    if (result instanceof Boolean) {
                        jumped = (Boolean) result;
                    }
                }
            } catch (Exception e) {

            }
        }
        // 两种方式均失败时走兜底处理
        if (!jumped) {
            ChainChecker.check(context, encryptStr);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012506L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putPayloadExtra(Intent intent, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        if (intent != null && jsonObject != null) {
            // Copies one field of the object as a string. A missing field gives an empty-string
            // extra rather than no extra.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012506L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
