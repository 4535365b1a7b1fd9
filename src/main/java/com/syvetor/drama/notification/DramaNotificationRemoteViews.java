/*
 * Supplies the custom notification layout and fills it with one drama. The constructor wires the
 * close button to a broadcast and converts the padding and cover sizes to pixels. loadCover
 * prefers DataCenter's current drama item, bound with the new-user subtitle, then the current
 * drama, and otherwise loads the drama list and binds its first entry. Binding writes dramaTitle,
 * subTitle and localTag, which the notification receiver reads for tracking. It reports true once
 * the text is set, then fetches the banner with Glide and reports true again when the bitmap
 * arrives.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.ValueCallback2;
import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.PushEventTracker;
import unnamed.DramaListLoadedCallback;
import unnamed.DimenUtil;
import unnamed.AppUtils2;
import unnamed.RoundedCornerTransform;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String actionPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;
    private final int paddingPx;
    private final int coverWidthPx;
    private final int coverHeightPx;
    /**
     * Holds null until the first bind, then caches the RomUtils result for every later bind.
     */
    private Boolean isXiaomiRom;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        // Builds the close button's broadcast with request code 0 and FLAG_UPDATE_CURRENT. The
        // analytics hooks receive the same arguments as getBroadcast.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int closeId = R.id.close;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.setOnClickPendingIntent(closeId, pendingIntent);
        // paddingPx serves as the rounded-corner radius for the cover. The cover width and height
        // set the size Glide submits.
        this.paddingPx = DimenUtil.dpToPx(R.dimen.gz_dp_5);
        this.coverWidthPx = DimenUtil.dpToPx(R.dimen.gz_dp_55);
        this.coverHeightPx = DimenUtil.dpToPx(R.dimen.gz_dp_72);
    }

    /**
     * A null list, an empty list or a null first entry reports false, so the caller posts nothing.
     * Otherwise only the first entry is bound, as a returning user.
     */
    private Unit onDramaItemsLoaded(ValueCallback2 callback, List items) {
        if (items != null && !items.isEmpty()) {
            DramaItem dramaInfoItem = (DramaItem) items.get(0);
            if (dramaInfoItem != null) {
                bindDramaItem(dramaInfoItem, false, callback);
                return null;
            }
        }
        callback.onResult(Boolean.FALSE);
        return null;
    }

    private void bindDramaItem(DramaItem dramaInfoItem, boolean isNewUser, final ValueCallback2<Boolean> callback) {
        // An empty name returns without calling the callback, so nothing is reported and the
        // caller never posts.
        if (TextUtils.isEmpty(dramaInfoItem.getName())) {
            return;
        }

        if (isXiaomiRom == null) {
            isXiaomiRom = RomUtils.isXiaomi();
        }
        // On ROMs the check matches, both padding views get the same setInt call with value 8.
        if (isXiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        // For example, a 10-character name is shown as its first 8 characters plus a suffix, while
        // a name of 8 characters or fewer is shown as it is.
        this.dramaTitle = dramaInfoItem.getName();
        // Only the displayed title is shortened; the full title is kept for tracking.
        String displayTitle = dramaTitle.length() > 8
                ? dramaTitle.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{})
                : dramaTitle;
        setTextViewText(R.id.title, displayTitle);

        // isNewUser is true only for DataCenter's current drama item. That case uses a fixed
        // subtitle, while the other cases build the subtitle around the item's total count.
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaInfoItem.getTotalCount() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }
        localTag = dramaInfoItem.localTag;
        // Reports true before the cover is requested, so the caller may post once with the text
        // and again when the bitmap arrives. Each true also increments the manager's retry count.
        callback.onResult(true);

        String url = dramaInfoItem.getBannerUrl();

        try {
            // Clears the previous cover before the new request, ignoring any exception.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        ((RequestBuilder) Glide.with(AppUtils2.getApplication()).asBitmap().addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    setImageViewBitmap(R.id.drama_cover, bitmap);
                } catch (Exception e) {
                }
                callback.onResult(true);
                return false;
            }
        }).optionalTransform(new RoundedCornerTransform(paddingPx))).load(url).submit(this.coverWidthPx, this.coverHeightPx);

        // Tracks the push event once per bind, right after the cover request is submitted rather
        // than after it loads.
        PushEventTracker.trackPushEvent(this.dramaTitle, subTitle, localTag);
    }

    @Override
    public void loadCover(ValueCallback2<Boolean> callback) {
        DramaItem pendingDramaItem = DataCenter.Companion.getInstance().getCurrentDramaItem();
        if (pendingDramaItem == null) {
            DramaItem latestDramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
            if (latestDramaItem != null) {
                bindDramaItem(latestDramaItem, false, callback);
            } else {
                DataCenter.Companion.getInstance().loadDramaList(new DramaListLoadedCallback(this, callback));
            }
        } else {
            bindDramaItem(pendingDramaItem, true, callback);
        }
    }


    /**
     * Public bridge that hands a loaded list to onDramaItemsLoaded and returns null as the Kotlin
     * Unit.
     */
    public Unit onDramaItemsCallback(ValueCallback2 callback, List list) {
        onDramaItemsLoaded(callback, list);
        return null;
    }
}
