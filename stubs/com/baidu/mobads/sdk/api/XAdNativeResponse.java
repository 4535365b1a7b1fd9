// Stand-in for the Baidu ad SDK: the native ads the loader hands out.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    /** A blank ad has no video to preload. */
    public void preloadVideoMaterial() { }
}
