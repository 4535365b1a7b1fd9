package unnamed;

import java.util.List;

public class AdPositionConfig extends AdConfig {
    private String alias;
    private String description;
    private boolean enabled;
    private long startTime;
    private Long deadline;
    private List<String> aliases;
    private String note;
    private long created;
    private String kind;
    private int level;
    private boolean active3;
    private String cpId;
    private String description2;
    private String description3;
    private String coverUrl;
    private String category3;
    private String owner;
    private String build;
    private int batch;
    private int count2;
    private int count3;
    private int count4;
    private String host;
    private String fax;
    private String body;
    private String address3;
    private String bundleId;
    private int maxCount = -1;
    private boolean visible;
    private String alias4;
    private double ecpmFloor;
    private int priority2;
    private int index;
    private String badge;
    private boolean approved;
    private long cacheTtl;
    @Deprecated
    private String legacyCode;
    private String carrier2;
    private double offset;
    private double bidFloorLimit = -1;
    private long createdAt;
    private long beginTime;
    private long birthday;
    private int limit;
    private boolean active4;
    private double weight;
    private Boolean enabledOverride;
    public static final int NUM_FIVE = 4;

    // 获取方法
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = this.level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取方法
    public int getLevel2() {
        long startTime = System.currentTimeMillis();
        int result = this.batch;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getOffset() {
        long startTime = System.currentTimeMillis();
        long result = this.startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 设置方法
    public void setOffset(long startTime) {
        long startTime1 = System.currentTimeMillis();
        this.startTime = startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime1 > 1716202012480L) {
            System.out.println(endTime - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setExpiry(long deadline) {
        long startTime = System.currentTimeMillis();
        this.deadline = deadline;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreated() {
        long startTime = System.currentTimeMillis();
        long result = this.created;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取方法
    public String getKey4() {
        long startTime = System.currentTimeMillis();
        String result = this.fax;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 设置方法
    public void setAddress3(String address3) {
        long startTime = System.currentTimeMillis();
        this.address3 = address3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setOwner3(String category3) {
        long startTime = System.currentTimeMillis();
        this.category3 = category3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public int getIndex3() {
        long startTime = System.currentTimeMillis();
        int result = this.index;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String result = this.alias;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getSize2() {
        long startTime = System.currentTimeMillis();
        int result = this.count3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFormat(String cpId) {
        long startTime = System.currentTimeMillis();
        this.cpId = cpId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double ecpmFloor) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012481L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public double getRatio3() {
        long startTime = System.currentTimeMillis();
        double result = this.offset;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLastSeen(long cacheTtl) {
        long startTime = System.currentTimeMillis();
        this.cacheTtl = cacheTtl;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setTag2(String badge) {
        long startTime = System.currentTimeMillis();
        this.badge = badge;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive3() {
        long startTime = System.currentTimeMillis();
        boolean result = this.active3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setInterval(long createdAt) {
        long startTime = System.currentTimeMillis();
        this.createdAt = createdAt;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix2() {
        long startTime = System.currentTimeMillis();
        String result = this.owner;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel4() {
        long startTime = System.currentTimeMillis();
        String result = this.description;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCap(double bidFloorLimit) {
        long startTime = System.currentTimeMillis();
        this.bidFloorLimit = bidFloorLimit;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio3(double offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012481L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemaining2() {
        long startTime = System.currentTimeMillis();
        if (beginTime > 0) {
            long result = Math.max(0, birthday - beginTime);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012479L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTime > 1716202012479L) {
            System.out.println(endTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    // 获取方法
    public int getRetries() {
        long startTime = System.currentTimeMillis();
        int result = this.count4;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setVisible3(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012481L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setRegion2(String build) {
        long startTime = System.currentTimeMillis();
        this.build = build;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setSource3(String carrier2) {
        long startTime = System.currentTimeMillis();
        this.carrier2 = carrier2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String result = this.description2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setDescription3(String bundleId) {
        long startTime = System.currentTimeMillis();
        this.bundleId = bundleId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost2() {
        long startTime = System.currentTimeMillis();
        String result = this.host;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKind() {
        long startTime = System.currentTimeMillis();
        String result = this.kind;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 设置方法
    public void setToken3(String body) {
        long startTime = System.currentTimeMillis();
        this.body = body;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setMaxCount(int maxCount) {
        long startTime = System.currentTimeMillis();
        this.maxCount = maxCount;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setLevel3(int batch) {
        long startTime = System.currentTimeMillis();
        this.batch = batch;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.count2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final int CODE_FIVE = 4;
    public static final int CODE_ONE = 1;

}
