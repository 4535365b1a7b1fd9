/*
 * Wraps one AdConfig6 fixed at construction and reports whether it is usable.
 */
package unnamed;

/**
 * 广告会话容器
 */
public class AdSessionHolder {
    private final AdConfig6 session;

    public AdSessionHolder(AdConfig6 session) {
        this.session = session;
    }

    public AdConfig6 getSession() {
        final long startTime = System.currentTimeMillis();
        AdConfig6 adConfig6 = session;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig6;
    }

    /**
     * getSession is called twice, but the field is final, so both calls see the same object. The
     * result is true only when that object is non-null and its status field equals 1.
     */
    public boolean isValid() {
        final long startTime = System.currentTimeMillis();
        boolean valid = getSession() != null && getSession().status == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }
}
