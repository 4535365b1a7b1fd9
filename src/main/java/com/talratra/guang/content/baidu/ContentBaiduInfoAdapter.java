package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.TimedContentWrapper;
import unnamed.TokenHolder;

/**
 * 百度资讯列表：资讯条目用 {@link ContentBaiduInfoItemBaiduView}，穿插的广告位用 {@link ContentBaiduInfoItemXmView}
 */
public class ContentBaiduInfoAdapter extends BaseAdapter {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentInfo> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemListener itemListener;

    public void setData(List<ContentInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setItemListener(ContentBaiduInfoItemXmView.ItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof TokenHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo item = data.get(position);
        if (item instanceof TokenHolder) {
            ContentBaiduInfoItemXmView adView = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            adView.setListener(itemListener);
            adView.showAd((TokenHolder) item);
            return adView;
        }
        ContentBaiduInfoItemBaiduView infoView = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof TimedContentWrapper) {
            infoView.bindData((TimedContentWrapper) item);
        }
        return infoView;
    }
}
