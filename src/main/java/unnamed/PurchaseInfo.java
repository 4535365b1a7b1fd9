package unnamed;

/**
 * The purchase state of the user: when the purchase expires (0 when none) and the signature it was granted under.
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
