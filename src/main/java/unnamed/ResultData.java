package unnamed;

/** A sign-in result (WeChat / Alipay / phone): the account ids, the token and the user's profile. */
public class ResultData {

    public String uid;
    public String openId;
    public String unionId;
    public String token;
    public String nickname;
    public String avatar;
    public String headImgUrl;
    public String gender;
    public String phone;
    public String email;
    public String language;
    public String city;
    public String province;
    public String country;
    public String privilege;
    public String extraInfo;
}
