/*
 * Holds one ad placement's settings as public mutable fields. The nullable enabled flag is
 * resolved through isEnabled against defaultEnabled, and ResultCode groups the integer status
 * codes.
 */
package unnamed;

import java.util.List;

/**
 * 广告配置类
 */
public class AdConfig2 {
    public String appId;

    public String adUnitId;

    public List<String> placementIds;

    public boolean autoRefresh;

    public boolean preload;

    public long cacheExpireTime;
    public int maxRetry;

    public AdStrategy2 adStrategy;

    public int priority;
    /**
     * Boxed so that null can mean "not set"; isEnabled then falls back to defaultEnabled.
     */
    public Boolean enabled;

    public boolean defaultEnabled = true; // enabled 为 null 时使用的默认值

    public int loadCount = 1;

    /**
     * Returns enabled when it is non-null, otherwise defaultEnabled. For example, enabled = null
     * with defaultEnabled = true yields true, while enabled = false yields false whatever the
     * default is.
     */
    public boolean isEnabled() {
        
                    long startTime = System.currentTimeMillis();
                    if (enabled != null) {
                        boolean ret1 = enabled;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716202012534L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret1;
                    }
                    boolean ret = defaultEnabled;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012534L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                
    }

    /**
     * Success is 200 and server error is 500, while client-side failures use the negative values
     * -1 (generic) and -2 (network), which stay apart from those two.
     */
    public interface ResultCode {
        int CODE_SUCCESS = 200; // 请求成功
        int CODE_FAILED = -1;
        int CODE_SERVER_ERROR = 500; // 服务端请求错误
        int CODE_NETWORK_ERROR = -2; // 网络请求失败
    }
}
