package unnamed;

import android.content.Context;

/**
 * Base of the app's server APIs: the context, and the request url built from the host, the service (function)
 * name and the path; destroy cancels the requests that this API tagged.
 */
public abstract class BaseRequest {

    protected final Context context;
    protected final Context mContext;
    private volatile boolean destroyed;

    public BaseRequest(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.mContext = context;
    }

    /** The server of this API: the debug server in a debug build, else the release one. */
    public String getHost() {
        return DeviceInfoCollector.getIdentityValue(DebugConfig.isDebug());
    }

    /** The service path of this API under the host. */
    public String getPath() {
        return "";
    }

    public String getServiceName() {
        return getPath();
    }

    public String getFunName() {
        return getServiceName();
    }

    /** The key of this API in its signed urls: its function name. */
    public String getAppKey() {
        return getFunName();
    }

    /** The url of one function of this API. */
    public String getUrl(String function) {
        return DeviceInfoUtils.buildSignature(getHost(), getFunName(), function);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Cancels the requests that were tagged with this API. */
    public void destroy() {
        destroyed = true;
        if (context != null) {
            VolleyHelper.getLimitedQueue(context).cancelAll(this);
        }
    }
}
