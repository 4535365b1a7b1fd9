/*
 * Carries one ad request: a slot id fixed at construction, a mutable loader config and eCPM value,
 * and four shared static key strings filled from StringDecoder.
 */
package unnamed;

/**
 * 广告请求对象
 */
public class AdRequest2 {
    public final static String headerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String bodyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String slotId;
    public AdChainLoader config;
    public double ecpm;

    public AdRequest2(String slotId) {
        this.slotId = slotId;
    }


}
