/*
 * Builds small JSON payloads and passes each one to ReportUploader.sendObject under a decoded
 * target name. reportStatus and reportEvent each store two int codes, and reportUserEvent stores
 * an error code plus the session prefix when one is configured. A JSONException is caught and
 * printed, and the payload is then sent with whatever fields were added before the failure. The
 * nested interfaces group the code values callers pass in.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

    /**
     * Status values intended for the statusCode parameter of reportStatus and reportEvent.
     */
    public interface StatusCodes {
        int statusSuccess = 1;
        int statusError = 2;
    }

    /**
     * Values intended for the resultCode parameter.
     */
    public interface ResultCodes {
        int resultOne = 1;
        int resultTwo = 2;
        int resultThree = 3;
        int resultFour = 4;
    }

    public interface JsonKeys {
        /**
         * Interface fields are implicitly static final, so these decode calls run once when
         * JsonKeys is first initialized.
         */
        String keyFirst  = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird  = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Values intended for reportUserEvent's errorCode.
     */
    public interface ErrorCodes {
        int errorOne = 1;
        int errorTwo = 2;
        int errorThree = 3;
        int errorFour = 4;
        int errorFive = 5;
        int errorSix = 6;
    }

    public interface EventKeys {
        String eventKeyFirst =  StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeySecond =  StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The parameters arrive as resultCode then statusCode, but statusCode is stored first; field
     * order does not matter in a JSONObject.
     */
    public static void reportStatus(int resultCode, int statusCode) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This send happens even after a caught JSONException, so the payload may be missing
        // fields.
        ReportUploader.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserEvent(int errorCode) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            // TextUtils.isEmpty is true for both null and "", so the prefix key is added only when
            // a non-empty prefix exists. The config is read twice, once here and once for the
            // value.
            if (!TextUtils.isEmpty(AppInitializer.getConfig().getSessionPrefix())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getConfig().getSessionPrefix());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUploader.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportStatus; its keys and target name come from separate decode calls.
     */
    public static void reportEvent(int resultCode, int statusCode) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like the other reports, this is sent even if building the JSON failed part way.
        ReportUploader.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
