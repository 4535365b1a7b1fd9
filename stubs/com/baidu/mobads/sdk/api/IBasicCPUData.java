// Stand-in for the Baidu content (CPU) SDK: one content item (a catalogue news entry). Content carries no app, so the
// app fields are empty.
package com.baidu.mobads.sdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import contentstub.Catalogue;

public class IBasicCPUData {
    private final JSONObject item;

    public IBasicCPUData(JSONObject item) {
        this.item = item;
    }

    public String getId() { return item.optString("id"); }

    public String getTitle() { return item.optString("title"); }

    public String getType() { return item.optBoolean("video") ? "video" : "news"; }

    public String getAuthor() { return item.optString("author"); }

    public String getLabel() { return item.optString("channel"); }

    public List<String> getImageUrls() { return Catalogue.strings(item.optJSONArray("images")); }

    public List<String> getSmallImageUrls() { return getImageUrls(); }

    public String getImage() {
        JSONArray images = item.optJSONArray("images");
        return images == null || images.length() == 0 ? "" : images.optString(0);
    }

    public String getThumbUrl() { return getImage(); }

    public String getVUrl() { return item.optBoolean("video") ? item.optString("url") : ""; }

    public String getContentUrl() { return item.optString("url"); }

    public int getDuration() { return item.optInt("duration"); }

    public int getPlayCounts() { return item.optInt("plays"); }

    public int getCommentCounts() { return item.optInt("comments"); }

    public double getScore() { return item.optDouble("score", 0); }

    public String getHotWord() { return ""; }

    public String getUpdateTime() {
        long t = item.optLong("time");
        return t <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t * 1000));
    }

    public String getBrandName() { return ""; }

    public boolean isNeedDownloadApp() { return false; }

    public String getAppPackageName() { return ""; }

    public String getAppPublisher() { return ""; }

    public String getAppVersion() { return ""; }

    public String getAppPrivacyUrl() { return ""; }

    public String getAppPermissionUrl() { return ""; }
}
