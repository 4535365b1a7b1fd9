// Stand-in for the CSJ news and video (DP) SDK: a news page: the catalogue's news (of one channel, if the params name
// one), less those the app's filter drops; a tap opens the item in DPNewsDetailActivity.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contentstub.Catalogue;

class NewsWidget implements IDPWidget {
    private final NewsList fragment = new NewsList();

    NewsWidget(DPWidgetNewsParams params) {
        fragment.params = params;
    }

    @Override
    public Fragment getFragment() { return fragment; }

    @Override
    public void setCurrentPage(int page) { }

    static Map<String, Object> map(JSONObject n) {
        Map<String, Object> m = new HashMap<>();
        m.put("group_id", n.optLong("id"));
        m.put("title", n.optString("title"));
        m.put("category_name", n.optString("channel"));
        m.put("url", n.optString("url"));
        return m;
    }

    public static class NewsList extends Fragment {
        DPWidgetNewsParams params;
        private Map<String, Object> openItem;

        private IDPNewsListener listener() {
            return params != null && params.listener != null ? params.listener : new IDPNewsListener() { };
        }

        List<JSONObject> items() {
            List<JSONObject> all = new ArrayList<>();
            String channel = params == null ? null : params.channelCategory;
            for (JSONObject n : Catalogue.news()) {
                if (channel == null || channel.isEmpty() || channel.equals(n.optString("channel"))) all.add(n);
            }
            List<Map<String, Object>> maps = new ArrayList<>();
            for (JSONObject n : all) maps.add(map(n));
            List<Long> drop = listener().onDPNewsFilter(maps);
            if (drop != null && !drop.isEmpty()) all.removeIf(n -> drop.contains(n.optLong("id")));
            return all;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(inflater.getContext());
            listener().onDPRefreshStart();
            List<JSONObject> items = items();
            List<String> titles = new ArrayList<>();
            for (JSONObject n : items) titles.add(n.optString("title"));
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
            list.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
            listener().onDPRefreshFinish();
            return list;
        }

        private void open(JSONObject n) {
            Map<String, Object> m = map(n);
            listener().onDPNewsItemClick(m);
            if (n.optString("url").isEmpty() || getContext() == null) return;
            openItem = m;
            DPNewsDetailActivity.start(getContext(), n.optString("url"));
            listener().onDPNewsDetailEnter(m);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (openItem != null) {
                Map<String, Object> m = openItem;
                openItem = null;
                listener().onDPNewsDetailExit(m);
                listener().onDPNewsDetailExitOnce(m);
            }
        }
    }
}
