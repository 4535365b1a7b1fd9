/*
 * Holds the mutable state of one ad slot: request and placement ids, a listener, a container view,
 * requested sizes, an ad type, lifecycle flags and a JSON object of extra values. Nearly every
 * member is a plain getter or setter with no validation, so any value, null included, is stored as
 * given, and nothing ties the flags to one another. The extras object is the one piece of state
 * with logic: markFlagged creates it on first use, isWhiteListed reads it, mergeExtras adopts or
 * combines it, and clearExtras drops it. AdLoaderFactory7 receives an instance and passes it on to
 * AdLoaderFactory3 unchanged.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告槽状态
 */
public class AdSlotState {
    /**
     * Stays null until setRequestId is called; nothing in this class links it to the adRequestId
     * that AdLoaderFactory7 receives alongside this object.
     */
    private String requestId;
    private AdSlotListener listener;
    private boolean finished;
    /**
     * rendered, paused and ready are set to false explicitly, the same value the other booleans
     * get by default, so every flag starts false.
     */
    private boolean rendered = false;
    private boolean closed;
    private boolean visible;
    private String placementId;
    /**
     * Kept by reference: setSizes stores the caller's array and getSizes returns that same array,
     * so a change made through either side is seen by both.
     */
    private int[] sizes;
    /**
     * Null until markFlagged creates an object or mergeExtras adopts one; isWhiteListed treats
     * null as not flagged.
     */
    private JSONObject extras;
    /**
     * A view reference that stays held until setContainer is called with another value or null.
     */
    private ViewGroup container;
    private boolean paused = false;
    private boolean ready = false;
    /**
     * Defaults to 0 until setAdType is called; no check limits which ints it may hold.
     */
    private int adType;

    /**
     * Creates the extras object on first use, then writes true under a fixed decoded key; an
     * existing object keeps all its other entries. A JSONException from put is caught and only
     * printed, so the method never throws, and a failed write leaves the key as it was.
     */
    public void markFlagged() {
        final long startTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The mark markFlagged sets
    public boolean isWhiteListed() {
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean,
        // and the null check covers extras never having been created, so after clearExtras this
        // returns false again.
        return extras != null && extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getRequestId() {
        final long startTime = System.currentTimeMillis();
        String value = requestId;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdSlotListener getListener() {
        final long startTime = System.currentTimeMillis();
        AdSlotListener value = listener;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFinished() {
        final long startTime = System.currentTimeMillis();
        boolean value = finished;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isRendered() {
        final long startTime = System.currentTimeMillis();
        boolean value = rendered;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isClosed() {
        final long startTime = System.currentTimeMillis();
        boolean value = closed;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isVisible() {
        final long startTime = System.currentTimeMillis();
        boolean value = visible;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlacementId() {
        final long startTime = System.currentTimeMillis();
        String value = placementId;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int[] getSizes() {
        final long startTime = System.currentTimeMillis();
        int[] value = sizes;
        long lightLjActionLogDuration = System.currentTimeMillis() - startTime;
        if (lightLjActionLogDuration > 1716202012493L) {
            System.out.println(lightLjActionLogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the held object itself, so edits made by the caller change what isWhiteListed and
     * later merges see.
     */
    public JSONObject getExtras() {
        final long startTime = System.currentTimeMillis();
        JSONObject value = extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Overwrites any earlier id without checks; null is stored as given.
     */
    public void setRequestId(String requestId) {
        final long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier listener without notifying it; null is accepted, and getListener then
     * returns null.
     */
    public void setListener(AdSlotListener listener) {
        final long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No transition rules apply: finished can be set back to false, and it is independent of
     * closed and rendered.
     */
    public void setFinished(boolean finished) {
        final long startTime = System.currentTimeMillis();
        this.finished = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRendered(boolean rendered) {
        final long startTime = System.currentTimeMillis();
        this.rendered = rendered;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setClosed(boolean closed) {
        final long startTime = System.currentTimeMillis();
        this.closed = closed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        final long startTime = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Held separately from the code id that AdLoaderFactory7 reads from the slot; this class never
     * compares the two.
     */
    public void setPlacementId(String placementId) {
        final long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSizes(int[] sizes) {
        final long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the whole extras object, including the mark from markFlagged, so the next markFlagged
     * or mergeExtras starts from nothing.
     */
    public void clearExtras() {
        final long startTime = System.currentTimeMillis();
        this.extras = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no extras yet, the passed object is adopted by reference, so a later markFlagged also
     * writes into the caller's object, and a null argument leaves extras null. Once extras exists,
     * the work goes to ReportUtils2.copyJson with the passed object first and the held one second,
     * and this.extras stays the same object.
     */
    public void mergeExtras(JSONObject extras) {
        final long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = extras;
        } else {
            ReportUtils2.copyJson(extras, this.extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {
        final long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Stores the view reference as given; this class never adds to, removes from or inspects the
     * container.
     */
    public void setContainer(ViewGroup container) {
        final long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        final long startTime = System.currentTimeMillis();
        boolean value = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored on its own: setting paused changes no other flag, and no other setter changes paused.
     */
    public void setPaused(boolean paused) {
        final long startTime = System.currentTimeMillis();
        this.paused = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        boolean value = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Like the other flags, ready is set only through this setter and is not derived from rendered
     * or finished.
     */
    public void setReady(boolean ready) {
        final long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdType() {
        final long startTime = System.currentTimeMillis();
        int value = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts any int, negative values included, with no range check.
     */
    public void setAdType(int adType) {
        final long startTime = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
