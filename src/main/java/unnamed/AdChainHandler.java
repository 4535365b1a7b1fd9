package unnamed;

import android.content.Context;

/**
 * 责任链的一环：能处理则处理，否则交给下一环
 */
public interface AdChainHandler {

    void setNext(AdChainHandler handler);

    AdChainHandler getNext();

    boolean tryLoad(Context context, String target);
}
