package unnamed;

import android.os.SystemClock;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig {

    public static final int MODE_BASIC = 1;
    public static final int KIND_SECOND = 2;

    public static final int STATUS_NONE = 0;

    public static final int STATUS_RETRY = 2;
    public static final int CODE_FOUR = 4;
    public static final int CODE_UNSET = -1;
    public static final int FLAG_NONE = 0;

    private String department;
    private String alias2;
    private long cursor = -1;

    private boolean visible;
    private double weight;

    private String host2;
    private String alias;

    private String label2;

    private String owner;
    private String appId;
    private int priority2;
    private int count3;
    private int count5;
    private double ecpmFloor;

    private String locale;
    private String label;
    private String description2;
    private String build2;
    private String build;
    private boolean ready;
    private boolean flowId;
    private String category2;
    private int maxRetries = Integer.MAX_VALUE;
    private String source;
    private long startTime2;
    private Long deadline;
    private long startTime;
    private long createdAt;
    private long beginTime;
    private long created;
    private int retryCount;
    private String author;
    private String author2;

    private Double bidFloor;
    private String category3;

    private int offset2;
    private int depth;
    private boolean cacheEnabled = AdConfigManager.isAdEnabled();

    private JSONObject extras;

    public void setTitle3(String str) {
        long l = System.currentTimeMillis();
        this.build2 = str;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getErrorCode() {
        long l = System.currentTimeMillis();
        int nTemp = this.count5;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nTemp;
    }

    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean b = this.cacheEnabled;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void setPages(int n) {
        long l = System.currentTimeMillis();
        this.depth = n;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScore2() {
        long l = System.currentTimeMillis();
        Double result = this.bidFloor;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMaxRetries() {
        long l = System.currentTimeMillis();
        int nTemp = this.maxRetries;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nTemp;
    }

    public double getRatio() {
        long l = System.currentTimeMillis();
        double result = this.ecpmFloor;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getAttempts() {
        long l = System.currentTimeMillis();
        int i = retryCount;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setHost2(String host2) {
        long l = System.currentTimeMillis();
        this.host2 = host2;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName3() {
        long l = System.currentTimeMillis();
        String result = this.author;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Time from the recorded deadline mark to startTime2, or 0 when either is unset.
    public long getTimeToDeadline() {
        long l = System.currentTimeMillis();
        if (deadline != null && deadline > 0 && startTime2 > 0) {
            long diff = Math.max(0, startTime2 - deadline.longValue());
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deadline + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012479L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public String getCategory() {
        long l = System.currentTimeMillis();
        String result = this.category3;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Falls back to getRatio2() when no base rate is set.
    public double getEffectiveRate() {
        long l = System.currentTimeMillis();
        double bRate = this.getBaseRate();
        if (bRate == 0.0d) {
            double r = getRatio2();
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012480L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRate;
    }

    public long getElapsedUptime2() {
        long l = System.currentTimeMillis();
        if (startTime2 <= 0) {
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012480L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long x = Math.max(0L, SystemClock.uptimeMillis() - startTime2);
        long z = System.currentTimeMillis() - l;
        if (z > 1716202012480L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public int getPages() {
        long l = System.currentTimeMillis();
        int result = this.depth;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setToken2(String department2) {
        long l = System.currentTimeMillis();
        this.department = department2;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority3(int priority) {
        long l = System.currentTimeMillis();
        this.priority2 = priority;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long l = System.currentTimeMillis();
        if (startTime <= 0) {
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012479L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long time = Math.max(0, created - startTime);
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setRange(int low, int high) {
        long l = System.currentTimeMillis();
        author2 = low + StringDecoder.decode(new byte[]{}, new byte[]{}) + high;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject payload) {
        long l = System.currentTimeMillis();
        this.extras = payload;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSpan() {
        long l = System.currentTimeMillis();
        if (beginTime <= 0) {
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012479L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long time = Math.max(0, createdAt - beginTime);
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setUrl2(String url2) {
        long l = System.currentTimeMillis();
        this.category2 = url2;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long l = System.currentTimeMillis();
        String result = this.locale;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel2() {
        long l = System.currentTimeMillis();
        String result = this.label;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLastSeen() {
        long l = System.currentTimeMillis();
        long j = cursor;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public double getBaseRate() {
        long l = System.currentTimeMillis();
        double result = this.weight;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setVerified(boolean isVisible) {
        long l = System.currentTimeMillis();
        this.visible = isVisible;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady3() {
        long l = System.currentTimeMillis();
        boolean b = ready;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void setAlias2(String alias) {
        long l = System.currentTimeMillis();
        this.alias2 = alias;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
