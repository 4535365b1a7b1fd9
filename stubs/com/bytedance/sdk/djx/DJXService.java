// Stand-in for the CSJ short-drama (DJX) SDK: the drama service over the content catalogue (filter, page, look up).
// Sign-in is a plain stand-in: the sign string joins its parts, and login accepts it.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import contentstub.Catalogue;

class DJXService implements IDJXService {
    private final Handler main = new Handler(Looper.getMainLooper());

    private void answer(List<JSONObject> all, int page, int pageSize, IDJXDramaCallback callback) {
        List<DJXDrama> out = new ArrayList<>();
        for (JSONObject d : Catalogue.page(all, page, pageSize)) out.add(DJXDrama.of(d, 1));
        Map<String, Object> info = new HashMap<>();
        info.put("total", all.size());
        main.post(() -> callback.onSuccess(out, info));
    }

    @Override
    public void searchDrama(String keyword, boolean fuzzy, int page, int pageSize, IDJXDramaCallback callback) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : Catalogue.dramas()) {
            String title = d.optString("title").toLowerCase(Locale.ROOT);
            if (!k.isEmpty() && (fuzzy ? title.contains(k) : title.equals(k))) found.add(d);
        }
        answer(found, page, pageSize, callback);
    }

    @Override
    public void requestAllDrama(int page, int pageSize, boolean order, IDJXDramaCallback callback) {
        List<JSONObject> all = new ArrayList<>(Catalogue.dramas());
        if (!order) Collections.reverse(all);
        answer(all, page, pageSize, callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int pageSize, IDJXDramaCallback callback) {
        List<JSONObject> all = new ArrayList<>(Catalogue.dramas());
        all.sort((a, b) -> Long.compare(b.optLong("plays"), a.optLong("plays")));
        answer(all, page, pageSize, callback);
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXDramaCallback callback) {
        List<JSONObject> found = new ArrayList<>();
        for (Long id : ids) {
            JSONObject d = id == null ? null : Catalogue.drama(id);
            if (d != null) found.add(d);
        }
        answer(found, 1, Math.max(1, found.size()), callback);
    }

    @Override
    public String getSignString(String scene, String nonce, long timestamp, Map<String, String> extras) {
        StringBuilder sb = new StringBuilder().append(scene).append('|').append(nonce).append('|').append(timestamp);
        if (extras != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(extras).entrySet()) sb.append('|').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    @Override
    public void login(String signString, IDJXCallback<Boolean> callback) {
        main.post(() -> callback.onSuccess(true, new DJXOthers()));
    }
}
