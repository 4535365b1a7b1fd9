/*
 * A Listener2 whose overridden callbacks all ignore their arguments and keep no state, for callers
 * that must pass a listener but need none of its events.
 */
package unnamed;

import java.util.Map;

/**
 * A no-operation implementation of the {@link Listener2} interface.
 */
public class NoOpReportListener implements Listener2 {
    /**
     * The session map is neither read nor kept, so a null or empty argument behaves the same as a
     * full one.
     */
    @Override
    public void onSessionStart(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Ends nothing, since onSessionStart recorded nothing to close.
     */
    @Override
    public void onSessionEnd(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * typeId, msgId and data are all ignored, so any event id, including duplicates, has no
     * effect.
     */
    @Override
    public void onEventTracked(int typeId, String msgId, Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Page views are dropped; no page stack is tracked, so onPageExit needs no matching call.
     */
    @Override
    public void onPageView(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onPageExit(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * User actions are discarded without reading the map.
     */
    @Override
    public void onUserAction(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Crash data passed here is lost; callers that need it kept must send it to another listener
     * as well.
     */
    @Override
    public void onCrashReport(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Network status updates change nothing, whatever order they arrive in.
     */
    @Override
    public void onNetworkStatus(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDeviceInfo(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Config maps are ignored, so no setting reaches this class through this call.
     */
    @Override
    public void onAppConfig(Map<String, Object> data) {
        long time = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018053l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
