package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 用户信息请求的结果
 */
public interface UserInfoListener {

    void onSuccess(UserInfo userInfo);

    void onError(String errorMessage);
}
