// Stand-in for the Baidu content (CPU) SDK: the content list view of a channel (the catalogue's news of that channel);
// a tap opens the item's page over the list, back closes it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CpuAdView extends FrameLayout {
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;
    private final ListView list;
    private final Set<String> seen = new HashSet<>();
    private WebView page;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.listener = listener;
        list = new ListView(context);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void requestData() {
        List<IBasicCPUData> items = NativeCPUManager.channel(channelId);
        if (items.isEmpty()) {
            if (listener != null) listener.loadDataError("no content in channel " + channelId);
            return;
        }
        List<String> titles = new ArrayList<>();
        for (IBasicCPUData d : items) titles.add(d.getTitle());
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String id = items.get(position).getId();
                if (seen.add(id) && listener != null) listener.onContentImpression(id);
                return super.getView(position, convertView, parent);
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
    }

    private void open(IBasicCPUData item) {
        if (listener != null) listener.onContentClick();
        if (item.getContentUrl().isEmpty()) return;
        page = new WebView(getContext());
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.loadUrl(item.getContentUrl());
    }

    /** Back closes an open page; true when it did. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || page == null) return false;
        removeView(page);
        page.destroy();
        page = null;
        if (listener != null) listener.onExitLp();
        return true;
    }

    public void onPause() {
        if (page != null) page.onPause();
    }

    public void onResume() {
        if (page != null) page.onResume();
    }

    public void onDestroy() {
        if (page != null) page.destroy();
        page = null;
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String error);

        void onAdClick();

        void onAdImpression(String id);

        void onContentClick();

        void onContentImpression(String id);

        void onExitLp();

        void onLpContentStatus(java.util.Map<String, Object> status);
    }
}
