package unnamed;

import android.util.Log;

/**
 * 异步请求的结果回调：成功带数据，失败带错误说明
 */
public interface ResultCallback2<T> {

    void onSuccess(T data);

    /** 失败；未覆写时只记日志 */
    default void onError(String msg) {
        Log.w(ResultCallback2.class.getSimpleName(), String.valueOf(msg));
    }

    default void onFailure(String msg) {
        onError(msg);
    }

    default void onFail(String msg) {
        onError(msg);
    }

    default void onResult(T data) {
        onSuccess(data);
    }
}
