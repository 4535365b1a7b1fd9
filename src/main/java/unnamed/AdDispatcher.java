/*
 * Routes ad-configuration requests for ad positions and returns parsed configs through callbacks,
 * and forwards frequency and throttling calls to a list of ApiReporter handlers.
 * loadPositionConfig either serves a preset config from AdPositionManager or asks
 * AdConfigRequester over the network. On success it goes through fetchPositionConfig, which may
 * swap in a cached config, then through dispatchConfig, which copies position-level fields onto
 * each ad and bid item before calling back. On failure it goes through onRequestError, which may
 * fall back to a previously cached or preset config. One shared instance is created lazily under
 * double-checked locking, and both constructors build the handler list with a RequestThrottler
 * followed by an AdFrequencyController.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdDispatcher {

    private static final String tag = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * never keeps a shorter-lived context such as an Activity alive.
     */
    private final Context context;
    /**
     * Performs every network request this class makes: position config, init config, operation
     * stats for high eCPM, and preload config.
     */
    private final AdConfigRequester configLoader;
    private final BottomAdConfigLoader localStore;

    /**
     * Volatile is needed for the double-checked locking in both getInstance overloads, so other
     * threads never see a partly constructed instance.
     */
    private static volatile AdDispatcher instance;

    /**
     * The context is used only when the shared instance is first created; on later calls it is
     * ignored. This overload and the no-argument getInstance share the same field, so whichever
     * runs first builds the instance.
     */
    public static AdDispatcher getInstance(Context context) {
        long startMillis = System.currentTimeMillis();
        try {
            // The first null check avoids taking the lock once the instance exists; the second,
            // inside the lock, stops two racing threads from each building an instance.
            if (instance == null) {
                synchronized (AdDispatcher.class) {
                    if (instance == null) {
                        instance = new AdDispatcher(context);
                    }
                }
            }
            AdDispatcher adDispatcher = instance;
            return adDispatcher;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so outside code reaches this path only through getInstance(Context) or the public
     * no-argument constructor.
     */
    private AdDispatcher(Context context) {
        this.context = context.getApplicationContext();
        this.configLoader = new AdConfigRequester(this.context);
        this.localStore = new BottomAdConfigLoader();
        // Handler order matters: requestAd returns the first positive result, so the throttler is
        // always consulted before the frequency controller.
        this.handlers = new ArrayList<>();
        this.handlers.add(new RequestThrottler());
        this.handlers.add(new AdFrequencyController());
    }

    /**
     * Results never come back from this method. They reach params.getSource() asynchronously, or
     * synchronously when a preset config short-circuits the request.
     */
    public void loadPositionConfig(Settings2 params) {
        long startMillis = System.currentTimeMillis();
        try {
            // Both listeners capture params, so the later caching and dispatch steps use the same
            // key, label and scores as the request.
            Callbacks.SuccessListener<PositionConfigBean> successListener =
                    data -> fetchPositionConfig(params, data);

            Callbacks.ErrorListener errorListener =
                    error -> onRequestError(params, error);

            AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));

            // 判断当前广告是否进入到预设（直接加载本地兜底数据)
            PositionConfigHolder result = AdPositionManager.getInstance().getAdResult(params.getKey(), params.isEnabled());
            // A preset decision with no config behind it does not stop the request; control falls
            // through to the network call below.
            if (result.usePresetCache) {
                PositionConfigBean cache = result.getConfig();
                if (cache != null) {
                    AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + params.getKey() + StringCodec.decode(new byte[]{}, new byte[]{}));
                    cache.setUseLocalStgReason(StringCodec.decode(new byte[]{}, new byte[]{}));
                    // Setting usePresetCache makes decideNetworkFetch return false later, so a
                    // preset config is stored with putPositionConfig instead of
                    // savePositionConfig.
                    cache.setUsePresetCache(true);
                    // Invoked on the caller's thread, so the whole success path, including
                    // dispatch and the source callback, runs before loadPositionConfig returns.
                    successListener.onResponse(cache);
                    return;
                }
            }

            configLoader.requestAdConfig(params, successListener, errorListener);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing array field and a request error both end in onFailure(null), so the callback
     * cannot tell the two apart.
     */
    public void loadAdProdPositions(ResultCallback2<List<AdProdID2PosAdIDBean>> callback) {
        long startMillis = System.currentTimeMillis();
        try {
            configLoader.requestInitConfig(
                    response -> {
                        long innerStart = System.currentTimeMillis();
                        try {
                            // optJSONArray returns null both when the key is absent and when its
                            // value is not an array, and both cases are treated as failure.
                            final JSONArray data = response.optJSONArray(StringCodec.decode(new byte[]{}, new byte[]{}));
                            if (data == null) {
                                callback.onFailure(null);
                            } else {
                                // The raw array is turned back into text so fastjson can bind it
                                // to a list of AdProdID2PosAdIDBean.
                                callback.onSuccess(JSON.parseArray(data.toString(), AdProdID2PosAdIDBean.class));
                            }
                        } finally {
                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long innerStart = System.currentTimeMillis();
                        try {
                            callback.onFailure(null);
                        } finally {
                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 拉取高 eCPM 配置数据
     *
     * @param callback 回调函数，用于处理成功结果或错误信息
     */
    public void loadHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {
        long startMillis = System.currentTimeMillis();
        try {
            // Success goes through parseHighEcpmConfig so that every pool is prepared before the
            // callback sees it. On failure, the Volley error's message is passed on as is and may
            // be null.
            this.configLoader.requestOperationStats(
                    response -> parseHighEcpmConfig(callback, response),
                    error -> {
                        long innerStart = System.currentTimeMillis();
                        try {
                            callback.onFailure(error.getMessage());
                        } finally {
                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有方法：获取高 eCPM 配置的成功处理
     *
     * @param callback 回调函数
     * @param response 请求返回的 JSONObject 数据
     */
    private void parseHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startMillis = System.currentTimeMillis();
        try {
            // The whole response object is bound to the bean. The four pool lists come straight
            // from the response fields, and any of them may be null.
            HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);

            // A null result skips preparation but still reaches onSuccess below, so the callback
            // must accept a null config.
            if (config != null) {
                // All four lists get the same preparation, and each list that is null is skipped
                // inside prepareAdPools.
                prepareAdPools(config.poolConfigs);
                prepareAdPools(config.errorPoolConfigs);
                prepareAdPools(config.bottomAdPoolConfigs);
                prepareAdPools(config.errorBottomAdPoolConfigs);
            }

            callback.onSuccess(config);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadHighEcpmConfig, a null parse result here is reported as a failure with a fixed
     * message instead of being passed to onSuccess.
     */
    public void loadPreLoad(ResultCallback2<PreLoadBean> callback) {
        long startMillis = System.currentTimeMillis();
        try {
            configLoader.requestConfig(
                    jo -> {
                        long innerStart = System.currentTimeMillis();
                        try {
                            final PreLoadBean lInitConfig = JSON.parseObject(jo.toString(), PreLoadBean.class);
                            if (lInitConfig != null) {
                                callback.onSuccess(lInitConfig);
                            } else {
                                callback.onFailure(StringCodec.decode(new byte[]{}, new byte[]{}));
                            }
                        } finally {
                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long innerStart = System.currentTimeMillis();
                        try {
                            callback.onFailure(error.getMessage());
                        } finally {
                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 根据不同的广告池准备配置，并分配相关参数
     * @param list 要处理的广告池配置列表
     */
    private void prepareAdPools(List<? extends PositionConfigBean> list) {
        long startMillis = System.currentTimeMillis();
        try {
            if (list != null) {
                for (PositionConfigBean config : list) {
                    // A pool has no position of its own, so its pool id fills both the cp and v
                    // position ids and its pool name fills the position name. These must be set
                    // before applyPositionFields, which copies them from the bean onto every item.
                    config.setCpAdPosId(config.getAdPoolId());
                    config.setVAdPosId(config.getAdPoolId());
                    config.setAdPosName(config.getAdPoolName());

                    // The product id is null because pools are not tied to a caller's Settings2.
                    // The pool id takes the place of the position id in both the ad and bid lists.
                    applyPositionFields(null, config.getAdPoolId(), config, config.getAdConfig());
                    applyPositionFields(null, config.getAdPoolId(), config, config.getBidConfigs());
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告配置响应并分发广告
     *
     * @param params 广告参数
     * @param callback 广告回调接口
     * @param config 广告位信息
     */
    private void dispatchConfig(Settings2 params, AdCallback4 callback, PositionConfigBean config) {
        // Applies only to configs that reached a caller with a usable config. A null or empty
        // config becomes onConfigFailed with code -1, and a null callback gets nothing.
        long startMillis = System.currentTimeMillis();
        try {
            // The sync runs before the callback null check, so an algorithm-strategy config still
            // triggers trySync even when nobody is listening.
            if (config != null && config.isAlgStrategy()) {
                SyncStateManager.getInstance().trySync();
            }

            if (callback == null) {
                return;
            }

            if(config != null && !config.isEmpty()){
                // A blank ip is filled with the manager's source tag before the fields are copied,
                // so every item inherits the filled value.
                if (TextUtils.isEmpty(config.getIp())) {
                    config.setIp(AdConfigManager.getInstance().getSourceTag());
                }
                // The caller's label becomes each item's product id and its key becomes the
                // position id, in both the ad list and the bid list.
                applyPositionFields(params.getLabel(), params.getKey(), config, config.getAdConfig());
                applyPositionFields(params.getLabel(), params.getKey(), config, config.getBidConfigs());
                callback.onConfigLoaded(config);
            } else {
                callback.onConfigFailed(-1, StringCodec.decode(new byte[]{}, new byte[]{}));
            }

        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理从配置加载完成后的策略和广告分发
     *
     * @param params 广告参数
     * @param originData 广告位信息
     */
    private void fetchPositionConfig(Settings2 params, PositionConfigBean originData) {
        // The key is registered with PositionCacheStore on every success, even when originData is
        // null.
        long startMillis = System.currentTimeMillis();
        try {
            PositionConfigBean localCache = null;
            PositionCacheStore.addPosition(params.getKey());
            if (originData != null) {
                // Marks the config as coming from the network; onRequestError sets the same flag
                // to true for fallback configs.
                originData.setLocalCacheConfig(false);
                // When the server asks for the previous strategy, a config cached under this key
                // replaces the fresh one. If nothing is cached, originData is dispatched
                // unchanged.
                if (originData.isUsePreStg()) {
                    AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + params.getKey());
                    localCache = PositionCacheStore.getCachedPositionConfig(params.getKey());
                    if (localCache != null) {
                        if (AppInitializer.isDebugMode()) {
                            AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localCache));
                        }
                        localCache.setUseLocalStgReason(StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // The anonymous callback stores the dispatched config and then forwards it to
            // params.getSource(). Because dispatchConfig filters out null and empty configs,
            // onConfigLoaded only ever receives a usable one.
            dispatchConfig(params, new AdCallback4() {
                @Override
                public void onConfigLoaded(PositionConfigBean data) {
                    long innerStart = System.currentTimeMillis();
                    try {
                        if (data != null) {
                            // Example: a bid-strategy config whose request carried an empty score
                            // list makes checkNetworkFetch return false, so the config goes to
                            // putPositionConfig instead of savePositionConfig.
                            if (checkNetworkFetch(AdDispatcher.this, params, data)) {
                                AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + params.getKey() + StringCodec.decode(new byte[]{}, new byte[]{}));
                                // 缓存广告位使用，存储广告位配置
                                PositionCacheStore.savePositionConfig(params.getKey(), data);
                            } else {
                                PositionCacheStore.putPositionConfig(params.getKey(), data);
                            }
                        }

                        // The source is optional, so caching still happens when the request has no
                        // source listener.
                        if(params.getSource() != null) {
                            params.getSource().onConfigLoaded(data);
                        }
                    } finally {
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int code, String msg) {
                    long innerStart = System.currentTimeMillis();
                    try {
                        // Reached when dispatchConfig found the chosen config null or empty; code
                        // and message come from dispatchConfig.
                        if(params.getSource() != null) params.getSource().onConfigFailed(code, msg);
                    } finally {
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1716202012313L) System.out.println(innerElapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, localCache != null ? localCache : originData);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when none of three flags is set: use previous strategy, preset cache, or
     * bid strategy with no scores. For example, a bid-strategy config with one score and neither
     * other flag returns true, while the same config with a null or empty score list returns
     * false. Only the first two cases are logged.
     */
    private boolean decideNetworkFetch(Settings2 params, PositionConfigBean data) {
        long startMillis = System.currentTimeMillis();
        try {
            final boolean isBidUnknownScores = data.isBidStrategy()
                    && (params.getScores() == null || params.getScores().size() == 0);

            final boolean isUsePreStrategy = data.isUsePreStg();
            final boolean isUseLocalStgReason = data.isUsePresetCache();
            boolean checkNetwork = !(isUsePreStrategy || isBidUnknownScores || isUseLocalStgReason);
            if (AppLogger.isLoggingEnabled()) {
                if(isUsePreStrategy){
                    AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + params.getKey() + StringCodec.decode(new byte[]{}, new byte[]{}));
                } else if(isBidUnknownScores) {
                    AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + params.getKey() + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
            return checkNetwork;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used from the anonymous callback in fetchPositionConfig; owner must be
     * non-null because the call is made on it.
     */
    public static boolean checkNetworkFetch(AdDispatcher owner, Settings2 params, PositionConfigBean data) {
        long startMillis = System.currentTimeMillis();
        try {
            return owner.decideNetworkFetch(params, data);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each item is overwritten field by field from the position bean, so an item keeps nothing
     * from a previous call. The bean must already hold its final ids, names, ip and strategy
     * values, and a null list is left as is. Note that the bean's show limit goes into the item's
     * max show count.
     */
    private void applyPositionFields(String adProductID, String adPosId, PositionConfigBean bean, ArrayList<PositionConfigBean.PositionConfigItem> bids) {
        long startMillis = System.currentTimeMillis();
        try {
            if (bids == null) {
                return;
            }

            for (PositionConfigBean.PositionConfigItem i : bids) {
                i.setVAdPosId(bean.getVAdPosId());
                i.setVadPosName(bean.getVadPosName());
                i.setAdProductID(adProductID);
                i.setAdPositionID(adPosId);
                i.setStgId(bean.getStgId());
                i.setStgName(bean.getStgName());
                i.setCrowdId(bean.getCrowdId());
                i.setModuleId(bean.getModuleId());
                i.setModuleName(bean.getModuleName());
                i.setCpAdPosId(bean.getCpAdPosId());
                i.setAdPosName(bean.getAdPosName());
                i.setAdPositionType(bean.getAdPositionType());
                i.setAdPositionTypeName(bean.getAdPositionTypeName());
                i.setMaxShowCount(bean.getShowLimit());
                i.setEcpmLimit(bean.getEcpmLimit());
                i.setMuted(bean.getMuted());
                i.setIp(bean.getIp());
                i.setAutoStrategyId(bean.getAutoStrategyId());
                i.setAutoStrategyType(bean.getAutoStrategyType());
                i.setBidStrategyType(bean.getBidStrategyType());
                i.setUsePresetCache(bean.isUsePresetCache());
                i.setUseLocalStgReason(bean.getUseLocalStgReason());
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestError(Settings2 params, VolleyError error) {
        long startMillis = System.currentTimeMillis();
        try {
            // 有eCPM值的时候，不走本地缓存
            PositionConfigBean cachedPositionConfig = null;
            // A missing connection never falls back to cached or preset data; the failure goes
            // straight to the source.
            if (!(error instanceof NoConnectionError)) {
                // Fallback is tried only when the request carried no scores. With scores, the
                // error is only logged and the failure is reported below.
                if (!params.hasScores()) {
                    // 没有eCPM值时,使用历史成功请求过的配置兜底
                    cachedPositionConfig = PositionCacheStore.getCachedPositionConfig(params.getKey());
                    if (cachedPositionConfig != null) {
                        AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{})
                                + error.getClass().getSimpleName());
                        // 没有历史请求配置,查询本地预置好的配置数据
                        cachedPositionConfig = AdPositionManager.getInstance().getAdResultByType(params.getKey(), 0).getConfig();
                        if(cachedPositionConfig == null){
                            // 本地配置也没有，拉取失败
                            AppLogger.debugLong(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{})
                                    + params.getKey() + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                } else {
                    // 当前已有eCPM值时，忽略本次请求错误
                    AppLogger.warn(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + error);
                }

            }

            // Built for every path, because the code and message are needed both for the failure
            // callback and for the fallback's reason text.
            Pair<Integer, String> errorTuple = buildErrorResult(error);
            if (cachedPositionConfig == null) {
                if(params.getSource() != null){
                    params.getSource().onConfigFailed(errorTuple.first, errorTuple.second);
                }
            } else {
                // The fallback config is flagged as local and its reason records the error as
                // code, separator and message, so downstream items inherit both through
                // applyPositionFields.
                cachedPositionConfig.setLocalCacheConfig(true);
                cachedPositionConfig.setUseLocalStgReason(errorTuple.first + StringCodec.decode(new byte[]{}, new byte[]{}) + errorTuple.second);
                // The config is sent directly to the source, bypassing fetchPositionConfig's
                // callback. It is then cached with putPositionConfig, which also runs when the
                // source is null and dispatchConfig returns early.
                dispatchConfig(params, params.getSource(), cachedPositionConfig);
                PositionCacheStore.putPositionConfig(params.getKey(), cachedPositionConfig);
            }

        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The checks run in order, so an error matching several branches takes the first. Server
     * errors keep the server's code; parse errors give -500 with the stack trace appended;
     * timeouts give 500; missing connections give -500; anything else gives -1 with the class name
     * and message. For example, a TimeoutError yields the pair 500 and a fixed message.
     */
    private Pair<Integer, String> buildErrorResult(VolleyError error){
        long startMillis = System.currentTimeMillis();
        try {
            // 错误传递 error 与 处理 error code 与 msg
            Pair<Integer, String> errorTuple;
            // The default message is the error's class name, a separator and its message. Only the
            // server-error, parse-error and fallback branches keep it; timeout and no-connection
            // replace it.
            String msg = error.getClass().getSimpleName() + StringCodec.decode(new byte[]{}, new byte[]{}) + error.getMessage();
            if (error instanceof YGServerError) {
                YGServerError lError = (YGServerError) error;
                msg = StringCodec.decode(new byte[]{}, new byte[]{}) + msg;
                errorTuple = new Pair<>(lError.getErrorCode(), msg);
            } else if (error instanceof ParseError) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                StackTraceElement[] stackTraces = error.getStackTrace();
                // Each stack frame is added after its own separator, so the message grows with the
                // trace depth.
                for (StackTraceElement stackTrace : stackTraces) {
                    sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    sb.append(stackTrace.toString());
                }
                msg = msg + sb.toString();
                errorTuple = new Pair<>(-500, msg);
            } else if (error instanceof TimeoutError) {
                msg = StringCodec.decode(new byte[]{}, new byte[]{});
                errorTuple = new Pair<>(500, msg);
            } else if (error instanceof NoConnectionError) {
                msg = StringCodec.decode(new byte[]{}, new byte[]{});
                errorTuple = new Pair<>(-500, msg);
            } else {
                errorTuple = new Pair<>(-1, msg);
            }
            return errorTuple;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012313L) System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

  /**
   * Filled only by the constructor, with one RequestThrottler and one AdFrequencyController. Every
   * method that walks it relies on that content.
   */
  private ArrayList<ApiReporter> handlers;

  /**
   * Public, so code can create instances apart from the shared one; each such instance builds its
   * own handler list.
   */
  public AdDispatcher() {
    this(AppUtils2.getApplication());
  }

  /**
   * Shares the instance field with getInstance(Context); when this runs first, the context comes
   * from AppUtils2.getApplication().
   */
  public static AdDispatcher getInstance() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      if (instance == null) {
        synchronized (AdDispatcher.class) {
          if (instance == null) {
            instance = new AdDispatcher();
          }
        }
      }
      return instance;
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * The first two values go to every RequestThrottler and the third value with the list to every
   * AdFrequencyController; any other handler type is left unchanged.
   */
  public void updateLimits(int n, int n2, int n3, List<String> list) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      for (ApiReporter handler : handlers) {
        if (handler instanceof RequestThrottler) {
          ((RequestThrottler) handler).configure(n, n2);
        } else if (handler instanceof AdFrequencyController) {
          ((AdFrequencyController) handler).configure(n3, list);
        }
      }
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }


  /**
   * Every handler receives the same three values through logError, in list order.
   */
  public void broadcastEvent(String string, String string2, String string3) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      for (ApiReporter handler : handlers) {
        handler.logError(string, string2, string3);
      }
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }


  /**
   * The decoded prefix is added to the caller's tag and the text is logged at info level; handlers
   * are not involved.
   */
  public void logMessage(String string, String string2) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + string, string2);
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Results of zero or below are skipped and the loop moves on to the next handler. Example: the
   * throttler returns 0 and the frequency controller returns 3, so the result is 3. If every
   * handler returns zero or less, the result is 0.
   */
  public int requestAd(String string, String string2, String string3, boolean b, boolean b2) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      // The first handler with a positive result decides
      for (ApiReporter handler : handlers) {
        int submitRecord = handler.submitRecord(string, string2, string3, b, b2);
        if (submitRecord > 0) {
          return submitRecord;
        }
      }
      return 0;
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Every handler receives the same report through logEvent, in list order, and no handler can
   * stop the others.
   */
  public void broadcastReport(String string, String string2, String string3, int n, String string4) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      for (ApiReporter handler : handlers) {
        handler.logEvent(string, string2, string3, n, string4);
      }
    } finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012413L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
