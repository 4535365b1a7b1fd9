package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * 广告层的统计上报：把加载、展示、出错、跳过等记录转成 JSON 事件，交给事件缓存队列
 * （{@link LifecycleEventTracker}）批量上传；另有直接 POST 表单的上报（崩溃报告）。
 */
public class ReportUploader {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String logTag = TAG;

    /** 广告层统计事件名 */
    private static final String EVENT_AD_STAT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 新的请求/曝光标识 */
    public static String getIdentifier() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 任意记录对象转成 JSON（按它的属性） */
    static JSONObject toJson(Object bean) {
        if (bean == null) {
            return new JSONObject();
        }
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        try {
            if (bean instanceof CharSequence) {
                JSONObject json = new JSONObject();
                json.put("value", bean.toString());
                return json;
            }
            return new JSONObject(JSON.toJSONString(bean));
        } catch (Exception e) {
            JSONObject json = new JSONObject();
            try {
                json.put("value", String.valueOf(bean));
            } catch (Exception ignored) {
            }
            return json;
        }
    }

    private static void track(String type, JSONObject json) {
        try {
            json.put("type", type);
            json.put("time", System.currentTimeMillis());
            LifecycleEventTracker.getInstance(AppInitializer.getApplication()).logEvent(EVENT_AD_STAT, json);
        } catch (Exception e) {
            AppLogger.warn(TAG, type + ' ' + e);
        }
    }

    private static JSONObject with(Object bean, Object... keyValues) {
        JSONObject json = toJson(bean);
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public static void reportBean(Object bean) {
        track("bean", toJson(bean));
    }

    public static void reportEvent(Object stat, int code, String msg) {
        track("event", with(stat, "code", code, "msg", msg));
    }

    public static void reportEvent(Object stat, Object requestConfig, int code, String msg) {
        track("event", with(stat, "request", toJson(requestConfig), "code", code, "msg", msg));
    }

    public static void reportEventWithCode(Object stat, int code) {
        track("event", with(stat, "code", code));
    }

    public static void reportWithCode(Object stat, int code) {
        track("status", with(stat, "code", code));
    }

    public static void reportError(Object stat, String traceId, int code, String msg) {
        track("error", with(stat, "traceId", traceId, "code", code, "msg", msg));
    }

    public static void reportDetailed(Object record) {
        track("detail", toJson(record));
    }

    public static void reportDetailed(Object config, long version, long lastLoadTime, long expire) {
        track("detail", with(config, "version", version, "lastLoadTime", lastLoadTime, "expire", expire));
    }

    public static void reportDetailedEvent(Object record) {
        track("detail", toJson(record));
    }

    public static void reportEventDetail(Object record) {
        track("detail", toJson(record));
    }

    public static void reportRequestStart(Object request) {
        track("request", toJson(request));
    }

    public static void reportTiming(Object timing) {
        track("timing", toJson(timing));
    }

    public static void sendStatus(Object status) {
        track("status", toJson(status));
    }

    public static void upload(Object record) {
        track("upload", toJson(record));
    }

    /** 位置的限额配置（超出上限等）随记录一起上报 */
    public static void applyLimitConfig(Object record, Object positionConfig) {
        track("limit", with(record, "position", toJson(positionConfig)));
    }

    /** 加载器被移出缓存池 */
    public static void uploadRemoval(Object record, String adUnitId, int code, String positionId) {
        track("removal", with(record, "adUnitId", adUnitId, "code", code, "positionId", positionId));
    }

    /** 缓存命中而跳过加载 */
    public static void uploadSkip(Object positionConfig, int count) {
        track("skip", with(positionConfig, "count", count));
    }

    public static void sendCodeMessage(int code, String msg) {
        track("message", with(null, "code", code, "msg", msg));
    }

    public static void sendKeyValue(String key, Object value) {
        track("keyValue", with(null, "key", key, "value", value));
    }

    public static void sendObject(String key, Object value) {
        track(TextUtils.isEmpty(key) ? "object" : key, with(value));
    }

    /**
     * 以表单 POST 上报（调用方在后台线程），返回 HTTP 状态码
     */
    public static int post(Properties properties, URL url) throws java.io.IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
