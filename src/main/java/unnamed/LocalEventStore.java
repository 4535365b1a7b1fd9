package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * 统计事件的本地落地与上报：事件交给统计队列（先存库，再批量上报），回传地址直接请求
 */
public class LocalEventStore {

    private final Context context;

    public LocalEventStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /** 事件入统计队列（存库后批量上报） */
    public void saveAsync(String event, JSONObject params) {
        LifecycleEventTracker.getInstance(context).logEvent(event, params);
    }

    /** 请求回传地址（结果不处理） */
    public void sendRequest(String url) {
        RequestQueues.getApplicationQueue().add(new StringRequest(Request.Method.GET, url, response -> {
        }, error -> AppLogger.warn(null, String.valueOf(error))));
    }
}
