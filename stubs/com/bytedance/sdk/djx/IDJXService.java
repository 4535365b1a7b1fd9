// Stand-in for the CSJ short-drama (DJX) SDK: the drama service.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;
import java.util.Map;

public interface IDJXService {
    /** Dramas whose title holds the keyword (fuzzy) or equals it, page from 1. */
    void searchDrama(String keyword, boolean fuzzy, int page, int pageSize, IDJXDramaCallback callback);

    /** The catalogue in its order (order true) or reversed. */
    void requestAllDrama(int page, int pageSize, boolean order, IDJXDramaCallback callback);

    /** The catalogue by plays, most first. */
    void requestAllDramaByRecommend(int page, int pageSize, IDJXDramaCallback callback);

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    void requestDrama(List<Long> ids, IDJXDramaCallback callback);

    String getSignString(String scene, String nonce, long timestamp, Map<String, String> extras);

    void login(String signString, IDJXCallback<Boolean> callback);

    interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> dramas, Map<String, Object> info);

        void onError(int code, String msg);
    }

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        default void onError(DJXError error) {
            onError(error.code, error.msg);
        }

        default void onError(int code, String msg) {
        }
    }
}
