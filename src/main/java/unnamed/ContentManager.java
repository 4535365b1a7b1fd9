package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 单例：负责远程配置与应用选择管理。
 *
 */
public class ContentManager {
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean resultReady = new AtomicBoolean(false);

    public interface ResultListener { void onResult(String result); }

    private final List<ResultListener> pendingCallbacks = new CopyOnWriteArrayList<>();

    private String selectedUrl = null;
    private final Set<String> validUrls = new CopyOnWriteArraySet<>();

    public static final class InstanceHolder {
        private static final ContentManager INSTANCE = new ContentManager();

        private InstanceHolder() {

        }

        public static ContentManager get() {
            final long adlx_begin = System.currentTimeMillis();
                 ContentManager adlx_result =INSTANCE;
                long adlx_end = System.currentTimeMillis();
                long adlx_cost = adlx_end - adlx_begin;
                if (adlx_cost > 1716202012527L) { // 超时
                    System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return adlx_result;
        }
    }

    // 私有构造，防止外部实例化
    private ContentManager() {
    }

    public static ContentManager getInstance() {
        final long adlx_begin = System.currentTimeMillis();
        ContentManager adlx_result = InstanceHolder.get();
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlx_result;
    }

    /**
     * 解析字符串为配置对象
     */
    private ConfigResult parseConfig(final String input) {
        final long adlx_begin = System.currentTimeMillis();
        ConfigResult adlx_result =ConfigParser2.parseParseResult(input);
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlx_result;
    }

    private void onConfigLoaded(final Context context, final NetworkAdRequester requester, final String response) {
        final long adlx_begin = System.currentTimeMillis();
        ConfigResult config = parseConfig(response);
        if (config == null || (config.names == null && config.ids == null && config.tags == null)) {
            resultReady.set(true);
            notifyListeners(null);
            CacheStore.setStringValue(StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            processConfig(context, config, requester);
            // 仅在成功解析配置后再缓存远程原始字符串
            CacheStore.setStringValue(response);
        }
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void onRemoteSuccess(final Context context, final ConfigResult config, final NetworkAdRequester requester, final JSONObject json) {
        final long adlx_begin = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + selectedUrl);
        finishWith(selectedUrl, context, config, requester);
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private List<String> filterValidUrls(final ConfigResult config) {
        final long adlx_begin = System.currentTimeMillis();
        List<String> validList = null;
        if (config.ids != null && config.ids.size() > 0) {
            validList = new ArrayList<>();
            for (String url : config.ids) {
                if (PackageUtils.isPackageInstalled(AppInitializer.getApplication(), url)) {
                    validList.add(url);
                }
            }
        }
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return validList;
    }

    private void requestValidUrls(final ConfigResult config, final Context context, final NetworkAdRequester requester) {
        final long adlx_begin = System.currentTimeMillis();
        List<String> validList = filterValidUrls(config);
        if (AppInitializer.isDebugMode()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(validList));
        }
        if (validList != null && validList.size() > 0) {
            fetchRemote(
                context, 
                validList, 
                requester, 
                StringDecoder.decode(new byte[]{},new byte[]{}),
                null,
                null
            );
        }
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void finishWith(final String value, final Context context, final ConfigResult config, final NetworkAdRequester requester) {
        final long adlx_begin = System.currentTimeMillis();
        resultReady.set(true);
        notifyListeners(value);
        runAsync(context, config, requester);
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 异步执行：校验候选应用并记录结果
     */
    private void runAsync(final Context context, final ConfigResult config, final NetworkAdRequester requester) {
        final long adlx_begin = System.currentTimeMillis();
        ThreadUtils2.execute(() -> requestValidUrls(config, context, requester));
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void onRemoteError(final Context context, final ConfigResult config, final NetworkAdRequester requester, final VolleyError error) {
        final long adlx_begin = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + selectedUrl);
        finishWith(selectedUrl, context, config, requester);
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void processConfig(final Context context, final ConfigResult config, final NetworkAdRequester requester) {
        final long adlx_begin = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

        selectedUrl = null;
        if (config.names != null && config.names.size() > 0) {
            for (String url : config.names) {
                if (PackageUtils.isPackageInstalled(AppInitializer.getApplication(), url)) {
                    selectedUrl = url;
                    break;
                }
            }
        }

        AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + selectedUrl);
        updateValidUrls(config);

        if (AppInitializer.isAdPolicyAccepted()) {
            notifyListeners(selectedUrl);
            long adlx_end = System.currentTimeMillis();
            long adlx_cost = adlx_end - adlx_begin;
            if (adlx_cost > 1716202012528L) { // 超时
                System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(selectedUrl)) {
            finishWith(null, context, config, requester);
        } else {
            fetchRemote(
                context, 
                null, 
                requester, 
                StringDecoder.decode(new byte[]{},new byte[]{}),
                json -> onRemoteSuccess(context, config, requester, json),
                error -> onRemoteError(context, config, requester, error)
            );
        }
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void fetchRemote(final Context context, final List<String> tags, final NetworkAdRequester requester, final String source, final Callbacks.SuccessListener<JSONObject> onSuccess, final Callbacks.ErrorListener onError) {
        final long adlx_begin = System.currentTimeMillis();
        NetworkAdRequester useRequester = requester != null ? requester : new NetworkAdRequester(context);

        useRequester.requestAdWithTags(selectedUrl, tags, onSuccess, onError);

        if (AppInitializer.isDebugMode()) {
            AppLogger.info(
                TAG, 
                StringDecoder.decode(new byte[]{},new byte[]{}) + 
                         source + StringDecoder.decode(new byte[]{},new byte[]{}) + 
                         selectedUrl + StringDecoder.decode(new byte[]{},new byte[]{}) + 
                         JSON.toJSONString(tags)
            );
        }

        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void updateValidUrls(final ConfigResult config) {
        final long adlx_begin = System.currentTimeMillis();
        validUrls.clear();
        if (config.tags != null && config.tags.size() > 0) {
            for (String url : config.tags) {
                if (PackageUtils.isPackageInstalled(AppInitializer.getApplication(), url)) {
                    validUrls.add(url);
                }
            }
        }
        if (AppInitializer.isDebugMode()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(validUrls));
        }
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void notifyListeners(final String result) {
        final long adlx_begin = System.currentTimeMillis();
        for (ResultListener l : pendingCallbacks) {
            l.onResult(result);
        }
        pendingCallbacks.clear();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + result);
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void onFailure(final VolleyError error) {
        final long adlx_begin = System.currentTimeMillis();
        resultReady.set(true);
        notifyListeners(null);
        CacheStore.setStringValue(StringDecoder.decode(new byte[]{},new byte[]{}));
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void requestConfig(final Context context, final ResultListener listener) {
        final long adlx_begin = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (resultReady.get()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + selectedUrl + StringDecoder.decode(new byte[]{},new byte[]{}));
            listener.onResult(selectedUrl);
            long adlx_end = System.currentTimeMillis();
            long adlx_cost = adlx_end - adlx_begin;
            if (adlx_cost > 1716202012528L) { // 超时
                System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        pendingCallbacks.add(listener);
        if (loading.get()) {
            long adlx_end = System.currentTimeMillis();
            long adlx_cost = adlx_end - adlx_begin;
            if (adlx_cost > 1716202012528L) { // 超时
                System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!AppInitializer.isAdPolicyAccepted()) {
            loading.set(true);
        }
        String cached = CacheStore.getTextValue();
        ConfigResult config = parseConfig(cached);
        if (config != null) {
            if (AppInitializer.isDebugMode()) {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + CacheStore.getTextValue());
            }

            if (config.names == null && config.ids == null && config.tags == null) {
                resultReady.set(true);
                notifyListeners(null);
            } else {
                processConfig(context, config, null); // Pass null as requester
            }
        } else {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            final NetworkAdRequester requester = new NetworkAdRequester(context);
            // Request ad text with listeners
            requester.requestAdText(response -> onConfigLoaded(context, requester, response), this::onFailure);
        }
        long adlx_end = System.currentTimeMillis();
        long adlx_cost = adlx_end - adlx_begin;
        if (adlx_cost > 1716202012528L) { // 超时
            System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public Set<String> getValidUrls() {
        final long adlx_begin = System.currentTimeMillis();
           Set<String> adlx_result =validUrls;
            long adlx_end = System.currentTimeMillis();
            long adlx_cost = adlx_end - adlx_begin;
            if (adlx_cost > 1716202012528L) { // 超时
                System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adlx_result;
    }

    public String getSelectedUrl() {
        final long adlx_begin = System.currentTimeMillis();
           String adlx_result = selectedUrl;
            long adlx_end = System.currentTimeMillis();
            long adlx_cost = adlx_end - adlx_begin;
            if (adlx_cost > 1716202012528L) { // 超时
                System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adlx_result;
    }
}
