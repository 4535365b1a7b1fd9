package unnamed;

import android.util.Log;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Receives the result of a WeChat sign-in: the profile, the user info, the raw WeChat response. */
public interface AdCallback2 {

    /** The sign-in result; onEvent and deliver are one call under two names, an implementation gives one. */
    default void onEvent(Profile profile) {
        deliver(profile);
    }

    default void deliver(Profile profile) {
        onEvent(profile);
    }

    void onUserInfo(UserInfo info);

    /** The raw WeChat response, for a callback that forwards it; others take the profile only. */
    default void onResp(BaseResp resp) {
        Log.i(AdCallback2.class.getSimpleName(), String.valueOf(resp == null ? null : resp.errCode));
    }
}
