/*
 * Serializable holder of scene identifiers: a record id, two ad IDs, a scene ID, a platform name
 * and a place ID. All are public fields that can be set directly. Each getter copies its field
 * into a local, times the read, and prints the elapsed milliseconds when they exceed a fixed limit
 * before returning the copy.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    /**
     * Because the fields are public, callers can bypass the getters; both paths read the same
     * value.
     */
    public String id;
    public String adId;
    public String adInsertId;
    public String sceneId;
    public String platformName;
    public String placeId;

    /**
     * Returns id exactly as stored, null included. Unlike ContentConfig.getChannelId, no default
     * is applied.
     */
    public String getId() {
        long startTime = System.currentTimeMillis();
        String id = this.id;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String adId = this.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String adInsertId = this.adInsertId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInsertId;
    }

    /**
     * sceneId is returned unchanged, so callers must handle null themselves.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String str = this.sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String platformName = this.platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    /**
     * placeId is returned as stored; no value is derived or defaulted here.
     */
    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String str = this.placeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
