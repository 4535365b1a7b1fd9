package unnamed;

import android.app.Activity;
import android.content.Context;

/** The Alipay service of the app: authorisation and payment. */
public interface AliPayService extends BaseFunction {

    void checkAuth(Activity activity, boolean alipayInstalled, AuthCallback callback);

    void openBrowser(Context context, String deepLink);

    void pay(Activity activity, String orderInfo, String orderId, PayCallback2 callback);
}
