/*
 * Parses a JSON string held in a field into a BottomAdPoolConfig, hands it synchronously to a
 * callback, then prints the elapsed time if it exceeds a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdConfigLoader {

     /**
      * Decoded once per instance, so every load parses this same string.
      */
     private final String configJson = StringDecoder.decode(new byte[]{},
                 new byte[]{});

    public void loadBottomAdConfig(ResultCallback2<BottomAdPoolConfig> callback) {
        long startTimeStamp = System.currentTimeMillis();
        BottomAdPoolConfig poolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; parsing still runs but the result is dropped.
        if (callback != null) {
            callback.onSuccess(poolConfig);
        }
        // The elapsed time includes the callback's own run time.
        long diffTime = System.currentTimeMillis() - startTimeStamp;
        if (diffTime > 1716202012448L) {
            System.out.println(diffTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
