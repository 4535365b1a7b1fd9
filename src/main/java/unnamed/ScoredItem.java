/*
 * Snapshot of one ad source's ranking data: a ratio, a label, a source string, a fixed priority
 * and a mutable state code. It is filled either from a live AdLoader, whose bidding flags choose
 * the state, or from an AdSourceConfig with the state and priority supplied by the caller. The is*
 * helpers compare the state with the constants' values. getValue maps the state to one of five
 * decoded strings, the last for any code outside 0 to 3.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ScoredItem {
    public static final int STATE_FIRST = 1;
    public static final int STATE_NONE = 0;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;

    public final double ratio;

    public final String label;

    public final String source;

    /**
     * Not final and never range-checked, so any int can end up here; the constructors and
     * constants use 0 to 3.
     */
    public int state;
    public final int priority;

    public ScoredItem(AdLoader loader) {
        this.ratio = loader.illiii1IIl();
        this.label = loader.getLoaderName();
        this.source = loader.liilli1iI();
        // The flags are tested in order, so a loader that is both server- and client-bidding gets
        // 1. With isServerBidding false and iII1i true the state is 2; with all three false it is
        // 0.
        if (loader.isServerBidding()) {
            this.state = 1;
        } else if (loader.iII1i()) {
            this.state = 2;
        } else if (loader.isClientBidding()) {
            this.state = 3;
        } else {
            this.state = 0;
        }
        this.priority = loader.getAtomicPriority();
    }

    /**
     * The caller's state and priority are stored as given, with no check against the STATE_
     * constants.
     */
    public ScoredItem(AdSourceConfig cfg, int state, int priority) {
        this.ratio = cfg.getRatio();
        this.label = cfg.getSlotName();
        this.source = cfg.getAppKey();
        this.state = state;
        this.priority = priority;
    }

    public boolean isStateFirst() {
        long start = System.currentTimeMillis();
        boolean result = this.state == 1;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012298L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateThird() {
        long start = System.currentTimeMillis();
        boolean result = this.state == 3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012298L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateNone() {
        long start = System.currentTimeMillis();
        boolean result = this.state == 0;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012299L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateSecond() {
        long start = System.currentTimeMillis();
        boolean result = this.state == 2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012298L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        // The four state tests are mutually exclusive, so their order only decides the fallback,
        // which is reached when state is something like 5 or -1.
        if (isStateFirst()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716202012299L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isStateSecond()) {
            String result2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end2 = System.currentTimeMillis();
            if (end2 - start > 1716202012299L) {
                System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        } else if (isStateThird()) {
            String result3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end3 = System.currentTimeMillis();
            if (end3 - start > 1716202012299L) {
                System.out.println((end3 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result3;
        } else if (isStateNone()) {
            String result4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end4 = System.currentTimeMillis();
            if (end4 - start > 1716202012299L) {
                System.out.println((end4 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result4;
        } else {
            String result5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end5 = System.currentTimeMillis();
            if (end5 - start > 1716202012299L) {
                System.out.println((end5 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result5;
        }
    }
}
