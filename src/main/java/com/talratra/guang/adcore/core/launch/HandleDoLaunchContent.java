/*
 * Offers one static call that passes a content URL to a shared ContentLauncher and reports whether
 * it loaded.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.ChainNode;
import unnamed.ContentLauncher;
import unnamed.StringDecoder;

public class HandleDoLaunchContent {

    /**
     * Created once when the class loads and shared by every launch call.
     */
    private static ChainNode launchHandler = new ContentLauncher();

    /**
     * Returns tryLoad's boolean unchanged; the timing around it only decides whether a line is
     * printed.
     */
    public static boolean launch(Context context, String contentUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = launchHandler.tryLoad(context, contentUrl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012741L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
