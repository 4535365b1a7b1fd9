/*
 * Handles a successful JSON response by parsing it into a DetailInfo, setting its status to 200
 * and reporting the user state to UserSessionManager2. It then asks ContentManager for a token
 * asynchronously. When the token arrives, a non-empty token sets tokenPresent, and the profile
 * either goes to the configured loader, whose status comes back through NestedStatusCallback, or
 * straight to handleProfile with a null status.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements Callbacks.SuccessListener {

    public final UserSessionManager2 privacyManager2;

    public JsonResponseHandler(UserSessionManager2 privacyManager2) {

        this.privacyManager2 = privacyManager2;
    }

    private void handleRetrieved(DetailInfo profile, String token) {
        // An empty or null token leaves tokenPresent as parsed; it is never cleared here.
        if (!TextUtils.isEmpty(token)) {
            profile.tokenPresent = true;
        }

        // 没有 loader 时直接处理, 不带状态
        if (AppInitializer.getConfig().getLoader() != null) {
            AppInitializer.getConfig().getLoader().load(
                    profile,
                    new NestedStatusCallback(JsonResponseHandler.this, profile)
            );
        } else {
            privacyManager2.handleProfile(profile, null);
        }
    }

    public void handleResponse(JSONObject data) {
        AppLogger.debugLong(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data);

        DetailInfo profile = ConfigParser2.parseDetailInfo(data);
        profile.statusCode = 200;

        String userId = profile.userId;
        // Read before the token request, so the report carries the parsed flag, not the later
        // token result.
        boolean tokenPresent = profile.tokenPresent;

        privacyManager2.reportUserState(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                userId, tokenPresent, profile.retryCount, profile.fromCache);

        ContentManager.getInstance().requestConfig(AppInitializer.getApplication()
            .getApplicationContext(), (token) -> {

            // Runs whenever ContentManager delivers the token, on whatever thread it uses, with
            // the same profile object.
            handleRetrieved(profile, token);
        });

    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the response is a JSONObject; any other type throws ClassCastException.
        handleResponse((JSONObject) response);
    }
}
