package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import unnamed.ResultCallback;
import unnamed.ResultCallback3;
import unnamed.ResultData;
import unnamed.UserInfoCallback;
import unnamed.UserInfoListener;
import unnamed.ValueCallback2;

/** The account server: user info, third-party login and binding. */
public interface AccountService {

    boolean isLogin();

    void requestUserInfo(UserInfoCallback callback, boolean useCache);

    void requestUserInfo(UserInfoListener listener, boolean useCache);

    void login(Context context, ResultCallback3 callback);

    /** Debug login as the test user with this id. */
    void login(int testUserId, ValueCallback2<Boolean> onSuccess, ValueCallback2<String> onError);

    void authorize(Context context, ResultCallback callback);

    void uploadLoginResult(ResultData result, Function1<JSONObject, Unit> onSuccess, Function1<VolleyError, Unit> onError);

    void bindAccount(ResultData result, Function0<Unit> onSuccess, Function0<Unit> onError);

    /** Tells the callback (true) once the account module is ready. */
    void whenReady(ValueCallback2<Boolean> callback);

    String getCachePayStr();
}
