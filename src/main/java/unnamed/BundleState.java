/*
 * Copies five values out of a Bundle once, in the constructor, and serves them through getters.
 * Each value is read under its own key; a missing key gives Bundle's default, 0 for the ints, null
 * for the strings and 0f for the float.
 */
package unnamed;

import android.os.Bundle;

/**
 * 用于获取状态包
 */
public class BundleState {
    private int level;
    private String title;
    private String label;
    private int count;
    private float ratio;

    /**
     * The Bundle must not be null, since its getters are called directly; later changes to it do
     * not reach this object because the values are copied into fields here.
     */
    public BundleState(Bundle data) {
        count = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        title = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        label = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        level = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = data.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the string read at construction, which can be null if the Bundle lacked that key.
     */
    public String getTitle() {
        long bT1001 = System.currentTimeMillis();
        String title = this.title;
        long bT1002 = System.currentTimeMillis() - bT1001;
        if (bT1002 > 1716202012678L)
            System.out.println(bT1002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Like getTitle, this can return null when the key was absent.
     */
    public String getLabel() {
        long bT1003 = System.currentTimeMillis();
        String label = this.label;
        long bT1004 = System.currentTimeMillis() - bT1003;
        if (bT1004 > 1716202012678L)
            System.out.println(bT1004 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    public int getCount() {
        long bT1005 = System.currentTimeMillis();
        int count = this.count;
        long bT1006 = System.currentTimeMillis() - bT1005;
        if (bT1006 > 1716202012678L)
            System.out.println(bT1006 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * A float missing from the Bundle reads as 0f rather than failing.
     */
    public float getRatio() {
        long bT1007 = System.currentTimeMillis();
        float ratio = this.ratio;
        long bT1008 = System.currentTimeMillis() - bT1007;
        if (bT1008 > 1716202012678L)
            System.out.println(bT1008 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ratio;
    }

    public int getLevel() {
        long bT1009 = System.currentTimeMillis();
        int level = this.level;
        long bT1010 = System.currentTimeMillis() - bT1009;
        if (bT1010 > 1716202012678L)
            System.out.println(bT1010 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return level;
    }

}
