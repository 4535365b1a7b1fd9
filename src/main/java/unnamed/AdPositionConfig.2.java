package unnamed;

import android.os.SystemClock;

/*
 * Ad position settings. Getters and setters time themselves and log slow calls.
 */
public class AdPositionConfig extends AdConfig {
    public static final int LEVEL_THREE = 3;

    public static final int LEVEL_FOUR = 4;
    public static final int FORMAT_JSON = 2;

    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String contentId;
    private String backgroundImage;
    private String value;
    private String state;
    private String title;
    private double percent;
    private boolean show;
    private String latitude;
    private String longitude;
    private String link;
    private Boolean clickable;
    private Double price;
    private String addr1;
    private String contentType;
    private boolean hidden;
    private Double floatProbability;
    private String adPosTypeName;
    private int layer;
    // Uptime (SystemClock.uptimeMillis) at which the interval starts
    private long startTime;
    private String backgroundUrl;
    private String cover;
    private String backgroundType;
    private long createTime;
    private String adPosTypeCode;
    private String location;
    private int backgroundHeight;
    private String coverUrl;
    private Boolean skippable;
    private String description;
    private String brand;
    private String host;
    private long endTime;
    private String adPosType;
    private int autoPauseInterval;
    private String adPosName;
    private boolean autoClose;
    private String label;
    private boolean canClosed;
    private String adPosId;
    private String endUrl;
    private Boolean muted;

    private double latency = -1.0;

    private Boolean flag = null;

    private boolean isEnabled = AdConfigManager.isAdEnabled();

    // Milliseconds since startTime on the uptime clock, or 0 when no start is set
    public long getStartTimeInterval() {
        long methodStartTime = System.currentTimeMillis();
        if (startTime <= 0L) {
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1716202012480L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPos(String adPosName) {
        long methodStartTime = System.currentTimeMillis();
        this.adPosName = adPosName;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getMuted() {
        long methodStartTime = System.currentTimeMillis();
        Boolean result = muted;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContentType(String type) {
        long methodStartTime = System.currentTimeMillis();
        this.contentType = type;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012479L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosTypeCode() {
        long methodStartTime = System.currentTimeMillis();
        String result = adPosTypeCode;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContentId(String id) {
        long methodStartTime = System.currentTimeMillis();
        this.contentId = id;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrice(Double bid) {
        long methodStartTime = System.currentTimeMillis();
        this.price = bid;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long methodStartTime = System.currentTimeMillis();
        String result = description;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCoverUrl() {
        long methodStartTime = System.currentTimeMillis();
        String result = coverUrl;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String title) {
        long methodStartTime = System.currentTimeMillis();
        this.label = title;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCanClosed(boolean closed) {
        long methodStartTime = System.currentTimeMillis();
        this.canClosed = closed;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocation(String address) {
        long methodStartTime = System.currentTimeMillis();
        this.location = address;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPosType(String type) {
        long methodStartTime = System.currentTimeMillis();
        this.adPosType = type;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreateTime() {
        long methodStartTime = System.currentTimeMillis();
        long result = createTime;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLayer(int layer) {
        long methodStartTime = System.currentTimeMillis();
        this.layer = layer;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAutoPauseInterval(int seconds) {
        long methodStartTime = System.currentTimeMillis();
        this.autoPauseInterval = seconds;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoClose() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = autoClose;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setBackgroundHeight(int height) {
        long methodStartTime = System.currentTimeMillis();
        this.backgroundHeight = height;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = show;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getEndUrl() {
        long methodStartTime = System.currentTimeMillis();
        String result = endUrl;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012479L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFloatProbability(Double probability) {
        long methodStartTime = System.currentTimeMillis();
        this.floatProbability = probability;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getLatency() {
        long methodStartTime = System.currentTimeMillis();
        double result = latency;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCanInsert(boolean finished) {
        long methodStartTime = System.currentTimeMillis();
        this.isEnabled = finished;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setState(String state) {
        long methodStartTime = System.currentTimeMillis();
        this.state = state;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndTime(long time) {
        long methodStartTime = System.currentTimeMillis();
        this.endTime = time;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartTime(long time) {
        long methodStartTime = System.currentTimeMillis();
        this.startTime = time;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBackgroundType(String publisherId) {
        long methodStartTime = System.currentTimeMillis();
        this.backgroundType = publisherId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBackgroundImage(String url) {
        long methodStartTime = System.currentTimeMillis();
        this.backgroundImage = url;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost() {
        long methodStartTime = System.currentTimeMillis();
        String result = host;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBrand() {
        long methodStartTime = System.currentTimeMillis();
        String result = brand;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdPosTypeName(String title) {
        long methodStartTime = System.currentTimeMillis();
        this.adPosTypeName = title;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosId() {
        long methodStartTime = System.currentTimeMillis();
        String result = adPosId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSkippable(Boolean skippable) {
        long methodStartTime = System.currentTimeMillis();
        this.skippable = skippable;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean isVisible) {
        long methodStartTime = System.currentTimeMillis();
        this.show = isVisible;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBackgroundUrl() {
        long methodStartTime = System.currentTimeMillis();
        String result = backgroundUrl;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCover() {
        long methodStartTime = System.currentTimeMillis();
        String result = cover;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
