/*
 * Fetches a content configuration for a position ID and hands the stored request to the module
 * that matches the platform named in that configuration. Callers set the activity, the position ID
 * and one request object through the chained setters, then call load. The network controller then
 * calls back onSuccess or onError on this instance. The single request field decides both which
 * platforms dispatchConfig accepts and which listener onError reports to, and any platform outside
 * that set is turned into an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 功能描述：拉取内容配置，并按平台分发加载请求
 */

public class ContentLoader
        implements Callbacks.SuccessListener, Callbacks.ErrorListener{

    /**
     * Built from the constructor's context; it supplies the config request that load sends.
     */
    private final ContentNetworkController networkController;
    /**
     * Passed to every show call; it stays null unless setActivity is called first.
     */
    private Activity activity;
    /**
     * Holds whichever of RequestConfig, Settings3 or LoadConfig was set last, because all three
     * request setters write this one field; while it is null, neither dispatch nor error reporting
     * does anything.
     */
    private Object request;
    /**
     * Application context taken once at construction and used for the loadInfo branches, which
     * need no activity.
     */
    private final Context appContext;
    /**
     * Sent to the network controller by load to choose which configuration to fetch.
     */
    private String positionId;

    public ContentLoader(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Stores a LoadConfig as the request, replacing any video or novel request set before, and
     * returns this for chaining.
     */
    public ContentLoader setInfoRequest(LoadConfig request) {
        long startTime = System.currentTimeMillis();
        this.request = request;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader setActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.activity = activity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader setPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        this.positionId = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader setVideoRequest(Settings3 request) {
        long startTime = System.currentTimeMillis();
        this.request = request;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader setNovelRequest(RequestConfig request) {
        long startTime = System.currentTimeMillis();
        this.request = request;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return this;
    }

    public void load() {
        long startTime = System.currentTimeMillis();
        // The success and error listeners are attached before request() so that the response
        // reaches onSuccess or onError on this object.
        networkController.getContentConfig(positionId)
                .setSuccessListener(this)
                .setErrorListener(this)
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();
        // The response is cast to ContentConfig, so a response of any other type throws
        // ClassCastException here.
        dispatchConfig((ContentConfig) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // A null error falls back to a fixed string instead of calling getMessage on null.
        String message = (error == null) ? StringDecoder.decode(new byte[]{}, 
                new byte[]{}) : error.getMessage();
        // The listener comes from the current request: getHandler for RequestConfig, getPolicy for
        // Settings3 and getOptions for LoadConfig; with no request, or a null listener, the error
        // is dropped.
        LoadListener callback = null;
        if (request instanceof RequestConfig) {
            callback = ((RequestConfig) request).getHandler();
        } else if (request instanceof Settings3) {
            callback = ((Settings3) request).getPolicy();
        } else if (request instanceof LoadConfig) {
            callback = ((LoadConfig) request).getOptions();
        }
        if (callback != null) {
            callback.onLoadedError(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    public void dispatchConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // Each check calls equals on the constant with this value, so a null platform matches
        // nothing and falls into the error branch for the active request type.
        String platform = config.platform;
        // Novel requests accept two platforms, and each is routed to a different module from
        // ModuleRegistry2 and shown in the stored activity.
        if (request instanceof RequestConfig) {
            RequestConfig novelRequest = (RequestConfig)request;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)){
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentAd.class)
                        .show(activity, novelRequest, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)){
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentPage.class)
                        .show(activity, novelRequest, config);
            } else {
                // An unsupported platform is logged and routed through onError, so the caller's
                // listener receives onLoadedError just as it would for a network failure.
                String message = StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                DebugLog2.logErrorMessage(message);
                onError(new VolleyError(message));
            }
        } else if (request instanceof Settings3) {
            // Video requests accept three platforms, and the last two both use the ContentLoader2
            // module, so they reach the same show call.
            Settings3 videoRequest = (Settings3)request;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)){
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentView.class)
                        .show(activity, videoRequest, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)){
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentLoader2.class)
                        .show(activity, videoRequest, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)){
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentLoader2.class)
                        .show(activity, videoRequest, config);
            } else {
                String message = StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                DebugLog2.logErrorMessage(message);
                onError(new VolleyError(message));
            }
        } else if (request instanceof LoadConfig) {
            // Info requests go through loadInfo with the application context rather than through
            // show with the activity.
            LoadConfig infoRequest = (LoadConfig)request;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentLoaderProvider.class)
                        .loadInfo(appContext, infoRequest, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentView.class)
                        .loadInfo(appContext, infoRequest, config);
            } else {
                String message = StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                DebugLog2.logErrorMessage(message);
                onError(new VolleyError(message));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }
}
