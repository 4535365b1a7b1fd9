/*
 * Serializable configuration whose ad slot fields carry fastjson @JSONField names, plus product,
 * channel, platform, position and strategy identifiers. getChannelId turns the first channel entry
 * into an int, with 1090 as the fallback. getSessionId creates a session ID lazily, and
 * setSessionId can replace it. Each method times itself and prints when the elapsed time passes a
 * fixed limit.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.DeviceInfoReporter;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {
    /**
     * Private; it is read and written only through getSessionId and setSessionId.
     */
    private String mSessionId;
    /**
     * The JSON key differs from the field name. The field can be renamed, but the name value must
     * match the payload key.
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    public String prdId;
    public String promoteId;
    /**
     * getChannelId uses only the first element.
     */
    public List<String> channelIds;
    public String platform;
    public String audienceId;
    public String contentPosId;
    public String contentPosName;
    public String type;
    public String sourceId;
    public String adPosId;
    public String style;
    public String stgId;

    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        // 1090 is returned when the list is null or empty, when the first entry is empty, or when
        // that entry fails to parse. For example, ["abc"] gives 1090 and ["25", "7"] gives 25.
        int channelId = 1090;
        if (channelIds != null && !channelIds.isEmpty()) {
            String channelIdStr = channelIds.get(0);
            if (TextUtils.isEmpty(channelIdStr)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202018037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1090;
            }
            try {
                // A failed parse, such as "12a" or a value beyond the int range, leaves channelId
                // at 1090.
                channelId = Integer.parseInt(channelIdStr);
            } catch (Exception e) {
                // not a number: keep the default channel id
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1090;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // A null or empty value triggers generation, so after setSessionId("") or
        // setSessionId(null) the next call creates a new ID. Otherwise every call returns the same
        // stored ID.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = DeviceInfoReporter.generateUniqueId();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
