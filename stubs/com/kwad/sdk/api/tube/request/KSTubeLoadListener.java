// Stand-in for the Kuaishou short-drama (tube) SDK: answers a drama request.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
