/*
 * Reports search-page analytics through SensorsDataAPI. Each public method starts from properties
 * taken from the cached user profile, then adds a step code under a shared key: reportPageShow
 * uses 1, reportClick 2, reportSearchRequest 3 and reportSearchResult 4. It also adds a fixed text
 * value and any keyword, source or result-count arguments, then sends everything under one event
 * name. A JSONException at any step drops that report silently, so nothing is tracked for it.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索相关事件上报工具类
 */
public class SearchTracker {

    public static void reportSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            // Step code 4 identifies the result report; the keyword, source and result count
            // follow as separate properties.
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 4);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), searchSource);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), searchResultNum);
            // Properties are tracked only if every put above succeeded.
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    public static void reportPageShow() {
        try {
            JSONObject properties = buildBaseProperties();
            // Step code 1 identifies the page-show report, which adds no caller data.
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 1);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The profile comes from the DataCenter cache. With no cached profile, the object starts
     * empty. The movie-ticket count is added whenever a profile exists, but the balance is added
     * only when balanceInfo is present.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        UserProfile userProfile = DataCenter.Companion.getInstance().getCachedDramaInfo();
        if (userProfile != null) {
            int vipCard = userProfile.currMovieTicket;
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), vipCard);
            UserProfile.BalanceInfo balanceInfo = userProfile.balanceInfo;
            if (balanceInfo != null) {
                double gold = balanceInfo.balance;
                properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), gold);
            }
            if (userProfile.userStatisticalData != null) {
                // The presence of userStatisticalData decides whether this field is written, but
                // the value comes from dramaSourceType on the profile itself.
                properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), userProfile.dramaSourceType);
            }
        }
        return properties;
    }

    /**
     * 上报搜索请求
     *
     * @param searchKeywords 搜索关键词
     * @param searchSource   搜索来源
     */
    public static void reportSearchRequest(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            // Step code 3 identifies the search request; unlike the result report, no result count
            // is added.
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 3);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), searchSource);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 上报搜索点击
     */
    public static void reportClick() {
        try {
            JSONObject properties = buildBaseProperties();
            // Step code 2 identifies the click report, which carries only the base properties plus
            // this code and a fixed text value.
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 2);
            properties.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    private static void trackEvent(final JSONObject properties) {
        // Every report is tracked under this single event name, so the step code is what tells the
        // four reports apart.
        SensorsDataAPI.sharedInstance().track(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            String eventDetails = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}
