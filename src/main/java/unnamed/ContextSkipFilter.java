package unnamed;

import android.content.Context;

/**
 * Chain link that never handles a request.
 */
public class ContextSkipFilter extends AbstractAdChain {
    @Override
    public boolean canHandle(Context context, String hostLowerCased) {
        return false;
    }
}
