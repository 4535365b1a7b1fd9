package unnamed;

import android.content.Context;

/**
 * One handler in the chain that opens a launch url or JSON: it opens what it can handle, else hands it to the
 * next handler.
 */
public abstract class ChainNode {

    private ChainNode next;

    /** Sets the handler that is tried when this one cannot open the url; returns it, to chain further. */
    public ChainNode setNext(ChainNode next) {
        this.next = next;
        return next;
    }

    public ChainNode getNext() {
        return next;
    }

    /** Opens the url if this handler knows it. */
    public abstract boolean canHandle(Context context, String url);

    /** Opens the url with the first handler of the chain that knows it; false when none does. */
    public boolean tryLoad(Context context, String url) {
        if (canHandle(context, url)) {
            return true;
        }
        return next != null && next.tryLoad(context, url);
    }
}
