package unnamed;

/** The order fields of a WeChat payment request, as the server signed them. */
public class PayParams {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
