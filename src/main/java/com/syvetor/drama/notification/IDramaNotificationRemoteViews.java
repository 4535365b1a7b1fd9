package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ValueCallback2;

/**
 * Content of the resident drama notification: the drama shown and the tag of its page, kept for tracking.
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String dramaTitle;
    public String subTitle;
    public String localTag;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /**
     * Binds the drama to show and loads its cover; the callback tells whether there was one.
     */
    public abstract void loadCover(ValueCallback2<Boolean> callback);
}
