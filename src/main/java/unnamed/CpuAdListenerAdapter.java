/*
 * Supplies default bodies for the Baidu mobads CPU ad listener callbacks, so a concrete subclass
 * overrides only the events it needs. Error and load events do nothing beyond a timing check. The
 * dislike and both video-download events write a tagged debug line through DebugLog2. Every
 * callback reads the wall clock on entry and, before returning, prints the time taken to standard
 * output only when it exceeds a fixed threshold.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * The class is abstract even though it declares no abstract methods, so it can only be used as a
 * listener through a subclass.
 */
public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {
    @Override
    public void onAdError(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed-time trace
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202018068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202018068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDisLikeAdClick(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The dislike string from the SDK is appended to a fixed prefix, while the int argument is
        // not logged.
        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202018068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202018068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog2.logTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202018068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
