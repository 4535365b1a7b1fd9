package unnamed;

import java.util.List;

public class AdPositionConfig extends AdConfig {
    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE2 = 3;

    public static final String DECODED_TEXT_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DECODED_TEXT_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DECODED_TEXT_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String code;
    private Long deadline;
    private int batch;
    private String adPosName;
    private String adSlotId;
    private String adPosTypeName;
    private int adCount;
    private String adTagName;
    private String label;
    private String abTest;
    private boolean active;
    private int priority;
    private String category;
    private String host;
    private String alias;
    private int count;
    private int index;
    private Boolean flagged;
    private String department;
    private String carrier;
    private int limit;
    private int level;
    private String tracking;
    private String body;
    private String address;
    private String description;
    private String extra;
    private String remark;
    private long beginTime;
    private String pairText;
    private String author;
    private long endTime;
    private String source;
    private List<String> tags;
    private String title;
    private int duration;
    private String note;
    private String channel;
    private int size;
    private boolean requireActive;

    @Deprecated
    private String legacyCode;
    private String groupName;
    private long updateTime;
    private long expireTime = -1L;
    private double bidFloorLimit = -1.0;
    private double threshold = -1.0;
    private double deadline2 = -1.0;
    private int retries = 0;

    public List<String> getTags()
    {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    public String getGroupName()
    {
        long startTime = System.currentTimeMillis();
        String groupName = this.groupName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupName;
    }

    public String getChannel()
    {
        long startTime = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public long getUpdateTime()
    {
        long startTime = System.currentTimeMillis();
        long updateTime = this.updateTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    public int getPriority()
    {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Stores both values joined by a separator
    public void setPair(int first, int second)
    {
        long startTime = System.currentTimeMillis();
        pairText = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(int size)
    {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetries(int value)
    {
        long startTime = System.currentTimeMillis();
        retries = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost()
    {
        long startTime = System.currentTimeMillis();
        String host = this.host;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void setEndTime(long endTime)
    {
        long startTime = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScore3(double value)
    {
        long startTime = System.currentTimeMillis();
        bidFloorLimit = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getDeadline()
    {
        long startTime = System.currentTimeMillis();
        Long value = deadline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCode()
    {
        long startTime = System.currentTimeMillis();
        String value = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean canEqual(Object other)
    {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCount(int count)
    {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio()
    {
        long startTime = System.currentTimeMillis();
        double value = threshold;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isActive()
    {
        long startTime = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getAdCount()
    {
        long startTime = System.currentTimeMillis();
        int value = adCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCategory()
    {
        long startTime = System.currentTimeMillis();
        String category = this.category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    public void setNote(String note)
    {
        long startTime = System.currentTimeMillis();
        this.note = note;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBatch(int value)
    {
        long startTime = System.currentTimeMillis();
        batch = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosTypeName()
    {
        long startTime = System.currentTimeMillis();
        String value = adPosTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTitle()
    {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setLimit(int limit)
    {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSlotId()
    {
        long startTime = System.currentTimeMillis();
        String value = adSlotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAbTest()
    {
        long startTime = System.currentTimeMillis();
        String value = abTest;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getDescription()
    {
        long startTime = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public String getAdTagName()
    {
        long startTime = System.currentTimeMillis();
        String value = adTagName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRequireActive(boolean requireActive)
    {
        long startTime = System.currentTimeMillis();
        this.requireActive = requireActive;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String value)
    {
        long startTime = System.currentTimeMillis();
        label = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetries()
    {
        long startTime = System.currentTimeMillis();
        int value = retries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Deprecated
    public String getLegacyCode()
    {
        long startTime = System.currentTimeMillis();
        String legacyCode = this.legacyCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyCode;
    }

    public String getAdPosName()
    {
        long startTime = System.currentTimeMillis();
        String value = adPosName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSource(String source)
    {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getDuration()
    {
        long startTime = System.currentTimeMillis();
        int duration = this.duration;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public String getLabel()
    {
        long startTime = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
