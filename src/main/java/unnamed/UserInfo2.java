package unnamed;

/**
 * 用户的绑定信息：绑定的第三方账号 id 及昵称、用户名
 */
public class UserInfo2 {

    /** 绑定的第三方账号 id，未绑定时为空 */
    public String bindId;
    public String nickName;
    public String userName;
}
