/*
 * Holds the ad for a list row: it keeps one AdViewController for each ad entry shown in this row
 * and reuses it when the same entry returns. showAd finds or creates the controller, hides every
 * other child so only the ad view stays visible, and asks the controller to refresh. release frees
 * all controllers and drops the listener, and the fragment calls it when it is destroyed.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdViewController;
import unnamed.ContentInfo;
import unnamed.StringDecoder;
import unnamed.TokenHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout
{
    /**
     * Keyed by the ad entry, so a row that shows the same TokenHolder again reuses its controller
     * rather than building a new one; the map relies on the entry's equals and hashCode.
     */
    private Map<ContentInfo, AdViewController> viewMap = new HashMap<>();

    public ContentBaiduInfoItemXmView(Context context)
    {
        // Both shorter constructors lead to the three-argument one, with null attributes and 0 as
        // the default style.
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void showAd(TokenHolder tokenHolder)
    {
        long l = System.currentTimeMillis();
        if (tokenHolder == null)
        {
            long offset = System.currentTimeMillis() - l;
            if(offset > 1716202012745L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        
        // A new controller is given the listener that is set at this moment; calling setListener
        // later does not update controllers that already exist.
        AdViewController adViewController = viewMap.get(tokenHolder);
        if (adViewController == null)
        {
            adViewController = new AdViewController(this, tokenHolder);
            adViewController.setAdListener(listener);
            viewMap.put(tokenHolder, adViewController);
        }
        View adView = adViewController.getAdView();
        for (int index = 0; index < getChildCount(); index++)
        {
            View childView = getChildAt(index);
            // INVISIBLE hides the other children but keeps their layout space, so the row's size
            // does not change while the ad is shown.
            if (adView != childView && childView != null && childView.getVisibility() != View.INVISIBLE)
            {
                childView.setVisibility(View.INVISIBLE);
            }
        }
        adViewController.refreshAd();
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012745L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private ItemListener listener;

    public void setListener(ItemListener listener)
    {
        long l = System.currentTimeMillis();
        this.listener = listener;
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012745L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Releases every cached controller and clears the map, then sets it to null; a second call
     * skips the loop because of the null check.
     */
    public void release()
    {
        long l = System.currentTimeMillis();
        if (viewMap != null)
        {
            Set<ContentInfo> contentInfos = viewMap.keySet();
            for (ContentInfo contentInfo : contentInfos)
            {
                AdViewController adViewController = viewMap.get(contentInfo);
                if (adViewController != null)
                {
                    adViewController.release();
                }
            }
            viewMap.clear();
            viewMap = null;
        }
        listener = null;
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012745L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Lets the row report that an entry was dismissed; the fragment's implementation removes only
     * ad entries from its list.
     */
    public interface ItemListener
    {
        void onItemDismissed(ContentInfo contentInfo);
    }
}
