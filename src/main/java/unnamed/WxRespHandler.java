/*
 * Provides one static handler that receives an ad callback and an OpenSDK BaseResp. In this code
 * it reads neither argument and only measures its own run time.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxRespHandler {

    public static void handleResp(AdCallback2 callback, BaseResp resp) {
        
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012768L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }
}
