package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat service of the app: sign-in and payment. */
public interface AdService extends BaseFunction {

    void startWxAuth(Context context, int type, AdCallback2 callback);

    void registerAuthCallback(AdCallback2 callback);

    void startWxPay(Context context, String json, PayResultCallback callback);

    void onResp2(int from, BaseResp baseResp);

    /** Hands the result of a WeChat sign-in to the registered auth callback. */
    void dispatchAuthResp(int type, Profile profile);
}
