/*
 * Holds one ad click: when it happened, plus the package and name of the clicked ad. Gson maps the
 * two annotated fields to JSON keys. Callers set the fields and later ask isClickExpired, which
 * compares the stored time with the current wall clock. The record is only meaningful when
 * clickTime is in epoch milliseconds.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    /**
     * Milliseconds since the epoch, compared against System.currentTimeMillis in isClickExpired.
     * The default of 0 makes a record that was never set count as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;

    @SerializedName(value = "adAppPackageName")
    private String adAppPackageName;

    public void setAdAppPackageName(String adAppPackageName) {
        final long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no SerializedName, so under Gson's default naming the field name itself is the JSON key.
     * toString leaves this field out.
     */
    private String adName;


    public long getClickTime() {
        final long startTime = System.currentTimeMillis();
        long returnValue = clickTime;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setClickTime(long clickTime) {
        final long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once three days have passed: 1000 * 60 * 60 * 24 * 3 is 259,200,000 ms, which fits in
     * an int before it is widened for the long comparison. A click exactly 259,200,000 ms old
     * counts as expired because the test is >=. A clickTime in the future gives a negative
     * difference and stays unexpired.
     */
    public boolean isClickExpired() {
        final long startTime = System.currentTimeMillis();
        boolean computedValue = (System.currentTimeMillis() - this.clickTime) >= 1000 * 60 * 60 * 24 * 3;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return computedValue;
    }

    public String getAdName() {
        final long startTime = System.currentTimeMillis();
        String returnString = adName;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }


    public String getAdAppPackageName() {
        final long startTime = System.currentTimeMillis();
        String returnString = adAppPackageName;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }

    public void setAdName(String adName) {
        final long startTime = System.currentTimeMillis();
        this.adName = adName;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the package name, a quote, the click time and a closing brace, with strings from
     * StringDecryptor.decrypt placed before the package name and before the click time. adName is
     * not included.
     */
    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        String returnString = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adAppPackageName + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012411L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }


}
