/*
 * Wraps the Umeng share SDK's WeChat operations behind a three-way ResultCallback3 of result,
 * error and cancel. logout removes the stored WeChat authorization and signals success with a null
 * result; fetchUserInfo requests the WeChat profile and copies selected map entries into a
 * ResultData. Both need an Activity, and the callback may be null, in which case the SDK outcome
 * is dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {
    public static void logout(Activity activity, ResultCallback3 callback) {
        // Success carries no data, so onResult(null) only signals completion.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // Nothing is reported when the request starts; callers hear only the final outcome.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Every failure collapses into one fixed decoded message, discarding the error
                    // code and throwable.
                    callback.onError(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity activity, ResultCallback3 callback) {
        // Requests the WeChat profile; the listener methods map SDK outcomes onto the callback.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    ResultData resultData = new ResultData();
                    // Each field takes the map value under its decoded key; a key absent from the
                    // map leaves that field null rather than failing.
                    resultData.openId = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.unionId = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.nickname = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.gender = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.language = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.city = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.province = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.country = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.headImgUrl = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.privilege = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    resultData.extraInfo = map.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    callback.onResult(resultData);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a decoded prefix, the SDK error code, a decoded separator
                    // and the throwable's message, or an empty string when the throwable is null;
                    // code 2 without a throwable yields prefix, "2", separator.
                    callback.onError(StringCipher.decode(new byte[]{}, new byte[]{}) + i
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancellation is passed through with no details.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
