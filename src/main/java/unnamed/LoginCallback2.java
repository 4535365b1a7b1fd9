package unnamed;

/**
 * 登录（会话）结果回调
 * 实现方以不同名字接收同一结果：成功为 onSuccess / onResponse / onLoginSuccess，失败为 onFailure / onLoginFailed；
 * 各重写其中一个即可，其余名字依次转给下一个。
 */
public interface LoginCallback2 {

    default void onSuccess(UserInfo3 userInfo) {
        onResponse(userInfo);
    }

    default void onResponse(UserInfo3 userInfo) {
        onLoginSuccess(userInfo);
    }

    default void onLoginSuccess(UserInfo3 userInfo) {
        onSuccess(userInfo);
    }

    default void onFailure(String message) {
        onLoginFailed(message);
    }

    default void onLoginFailed(String message) {
        onFailure(message);
    }
}
