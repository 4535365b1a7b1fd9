/*
 * Forwards each message to a wrapped Handler and catches any Exception it throws, printing the
 * stack trace so the message is dropped instead of crashing the thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandlerWrapper extends Handler {
    private Handler target;

    public SafeHandlerWrapper(Handler handler) {
        this.target = handler;
    }

    @Override
    public void handleMessage(Message message) {
        long startTime = System.currentTimeMillis();
        try {
            // A null target throws a NullPointerException here, which is also caught and printed.
            this.target.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012807L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
