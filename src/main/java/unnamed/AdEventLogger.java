/*
 * Static helpers that turn ad outcomes into analytics events and log lines. reportAdEvent and
 * logAdState are the entry points. Each one picks a fixed event name and passes one value on to
 * trackDuration or trackFlag. Those two pack the name and the value into a two-entry JSONObject
 * and send it through AppInitializer.reportEvent. statusName maps a status code to one of two
 * labels, and no state is kept between calls.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventLogger {

    public static void reportAdEvent(boolean result, long duration, int type) {
        long startTimer104 = System.currentTimeMillis();
        // The duration is sent as an event under a fixed decoded name.
        trackDuration(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        long endTimer104 = System.currentTimeMillis() - startTimer104;
        if (endTimer104 > 1716202012599L) {
            System.out.println(endTimer104 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackDuration(String name, long duration) {
        long startTimer105 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // If either put throws, the error is printed and the event is still sent, carrying
        // whatever entries were added before the failure, possibly none.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTimer105 = System.currentTimeMillis() - startTimer105;
        if (endTimer105 > 1716202012599L) {
            System.out.println(endTimer105 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logAdState(boolean flag, int status, long duration) {
        long startTimer106 = System.currentTimeMillis();
        // Writes flag, status and duration into a single info line, then sends the flag alone as
        // an analytics event.
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
        trackFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long endTimer106 = System.currentTimeMillis() - startTimer106;
        if (endTimer106 > 1716202012599L) {
            System.out.println(endTimer106 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void trackFlag(String name, boolean flag) {
        long startTimer107 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // Same pattern as trackDuration but with a boolean value; a failed put still leads to a
        // report with a partial or empty object.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTimer107 = System.currentTimeMillis() - startTimer107;
        if (endTimer107 > 1716202012599L) {
            System.out.println(endTimer107 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String statusName(int status) {
        long startTimer108 = System.currentTimeMillis();
        // Status 1 picks the first label; every other value, including 0 and negative codes, picks
        // the second.
        String name = status == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimer108 = System.currentTimeMillis() - startTimer108;
        if (endTimer108 > 1716202012599L) {
            System.out.println(endTimer108 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }


}
