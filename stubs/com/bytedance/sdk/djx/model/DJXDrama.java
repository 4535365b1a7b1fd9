// Stand-in for the CSJ short-drama (DJX) SDK: a drama of the catalogue, at one of its episodes (index, from 1).
package com.bytedance.sdk.djx.model;

import org.json.JSONObject;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    /** 1: finished, 0: still coming out. */
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    public static DJXDrama of(JSONObject d, int index) {
        DJXDrama drama = new DJXDrama();
        drama.id = d.optLong("id");
        drama.title = d.optString("title");
        drama.coverImage = d.optString("cover");
        drama.status = d.optBoolean("finished") ? 1 : 0;
        drama.total = d.optInt("total", d.optJSONArray("episodes") == null ? 0 : d.optJSONArray("episodes").length());
        drama.index = index;
        drama.type = d.optString("category");
        drama.desc = d.optString("desc");
        drama.scriptName = d.optString("script");
        drama.scriptAuthor = d.optString("author");
        return drama;
    }
}
