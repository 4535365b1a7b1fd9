/*
 * Implements a chain of responsibility for ad handlers: each link decides in canHandle whether it
 * accepts a request, and tryLoad walks forward through the next links until one accepts or the
 * chain ends. Links are joined with setNext, which overwrites the single next reference, so a
 * chain is built by calling setNext on each link in turn. getNext returns that same reference.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractAdChain implements AdChainHandler {
    /**
     * Public and mutable, so code can also relink the chain directly; a null value marks the last
     * link.
     */
    public AdChainHandler next;

    /**
     * Subclasses decide acceptance here; returning true stops the walk at this link and no later
     * link is asked.
     */
    public abstract boolean canHandle(Context context, String appContext);

    @Override // unnamed.AdChainHandler
    public void setNext(AdChainHandler handler) {
        long startTimeNano = System.currentTimeMillis();
        this.next = handler;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012506L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
    }

    @Override // unnamed.AdChainHandler
    public AdChainHandler getNext() {
        long startTimeNano = System.currentTimeMillis();
        AdChainHandler adChainHandler = this.next;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012506L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        return adChainHandler;
    }

    @Override // unnamed.AdChainHandler
    public boolean tryLoad(Context context, String appContext) {
        long startTimeNano = System.currentTimeMillis();
        if (canHandle(context, appContext)) {
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202012506L) {
                String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
                System.out.println(message);
            }
            return true;
        } else if (this.next == null) {
            long endTimeNano2 = System.currentTimeMillis();
            long costMs2 = endTimeNano2 - startTimeNano;
            if (costMs2 > 1716202012506L) {
                String message2 = (costMs2 + StringDecoder.decode(new byte[]{}, new byte[0]));
                System.out.println(message2);
            }
            return false;
        } else {
            boolean result = this.next.tryLoad(context, appContext);
            long endTimeNano3 = System.currentTimeMillis();
            long costMs3 = endTimeNano3 - startTimeNano;
            if (costMs3 > 1716202012506L) {
                String message3 = (costMs3 + StringDecoder.decode(new byte[]{}, new byte[0]));
                System.out.println(message3);
            }
            return result;
        }
    }
}
