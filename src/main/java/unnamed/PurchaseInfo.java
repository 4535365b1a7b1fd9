package unnamed;

/**
 * 会员购买信息：到期时间（0 表示未购买）与服务端签名
 */
public class PurchaseInfo {

    private long expireTime;
    private String signature;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
