package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser2 {

    // 构造字段
    private static void buildConfig(AdConfig2 adConfig, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jsonObject == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012525L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adConfig.adUnitId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig.defaultEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adConfig.priority = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adConfig.loadCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        adConfig.adStrategy = parseSubConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.autoRefresh = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);


        adConfig.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig.preload = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig.placementIds = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.cacheExpireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 解析DetailInfo
    public static DetailInfo parseDetailInfo(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        DetailInfo detailInfo = new DetailInfo();
        if (jsonObject != null) {
            // 解析基本配置字段
            buildConfig(detailInfo, jsonObject);

            // 解析DetailInfo特有字段
            detailInfo.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            detailInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.subtitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.footer = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.clickable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            detailInfo.hidden = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                detailInfo.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            detailInfo.checked = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            detailInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.label = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.tags = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            detailInfo.icon = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailInfo.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (AppInitializer.isDebugMode()) {
            // 打印加载日志
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(detailInfo));
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detailInfo;
    }

    // 解析子配置结构
    private static AdStrategy2 parseSubConfig(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jsonObject == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012525L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdStrategy2 strategy = new AdStrategy2();
        strategy.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        strategy.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    public static AdConfig2 parseConfigBean(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 configBack = new AdConfig2();
        // 解析模型
        buildConfig(configBack, jsonObject);

        // 打印加载日志
        if (AppInitializer.isDebugMode()) {
            // 打印加载日志
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configBack));
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBack;
    }

    // 解析通用字符串列表
    private static List<String> parseStringList(JSONArray jsonArray) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    //解析ParseResult
    public static ConfigResult parseParseResult(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(response)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012525L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResult configResult = new ConfigResult();
        try {
            JSONObject json_obj = new JSONObject(response);
            configResult.names = parseStringList(json_obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            configResult.ids = parseStringList(json_obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            configResult.tags = parseStringList(json_obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppInitializer.isDebugMode()) {
            // 打印加载日志
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configResult));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configResult;
    }
}
