/*
 * Passes event and response callbacks on to a delegate that can be replaced, dropping them while
 * no delegate is set. User-info callbacks are never passed on. setDelegate can swap or clear the
 * target at any time, and each later callback goes to whichever delegate is current then.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class WxResponseProxy implements AdCallback2 {

    /**
     * Null until setDelegate is called, and null again if it is cleared.
     */
    private AdCallback2 delegate;

    @Override
    public void onEvent(Profile event) {
        long startTime = System.currentTimeMillis();
        // The delegate is checked on each call, so events that arrive before a delegate is set are
        // lost, not queued.
        if (delegate != null) {
            delegate.onEvent(event);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置被转发回调的代理对象
     */
    public void setDelegate(AdCallback2 delegate) {
        long startTime = System.currentTimeMillis();
        // Passing null stops all forwarding until another delegate is set.
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo user) {
        long startTime = System.currentTimeMillis();
        // The user info is ignored here, and the delegate never receives it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
