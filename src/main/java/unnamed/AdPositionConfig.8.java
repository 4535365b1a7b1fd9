package unnamed;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends AdConfig {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_SET = 1;

    private String address2;
    private String brand;
    private String label2;
    private String owner;
    private Boolean verified;
    private String kind;
    private long startTime2;
    private String appId;
    private String summary3;
    private int adCount;
    private String title3;
    private boolean active3;
    private String tag2;
    private String author2;
    private String fax;
    private String host;
    private String cacheKey;
    private String abTest;
    private String adTagName;
    private List<String> tags;
    private String locale;
    private int index;
    private String alias2;
    private String build;
    private int position;
    private String build2;
    private String description;
    private int weight;
    private String bucket;
    private String price;
    @Deprecated
    private String legacyCode;
    private String category;
    private double discount;
    private long created;
    private String bundleId;
    private int maxCount = -1;
    private int attemptCount = -1;

    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKind(String kind) {
        long start = System.currentTimeMillis();
        this.kind = kind;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.locale = locale;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAttemptCount() {
        long start = System.currentTimeMillis();
        int result = this.attemptCount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getWeight() {
        long start = System.currentTimeMillis();
        int result = this.weight;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setBrand(String brand) {
        long start = System.currentTimeMillis();
        this.brand = brand;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle3(String title3) {
        long start = System.currentTimeMillis();
        this.title3 = title3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAddress2(String address2) {
        long start = System.currentTimeMillis();
        this.address2 = address2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getParam() {
        long start = System.currentTimeMillis();
        String result = this.cacheKey;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category = category;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long result = this.startTime2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTag2(String tag2) {
        long start = System.currentTimeMillis();
        this.tag2 = tag2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String result = this.alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Flattens the map into one delimited string of key/value pairs
    public void serializeMap(Map<String, Double> map) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        this.fax = builder.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttemptCount(int attemptCount) {
        long start = System.currentTimeMillis();
        this.attemptCount = attemptCount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getDiscount() {
        long start = System.currentTimeMillis();
        double result = this.discount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdTagName() {
        long start = System.currentTimeMillis();
        String result = this.adTagName;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAppId(String appId) {
        long start = System.currentTimeMillis();
        this.appId = appId;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long start = System.currentTimeMillis();
        this.tags = tags;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDetail() {
        long start = System.currentTimeMillis();
        String result = this.summary3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012479L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setToken(String alias2) {
        long start = System.currentTimeMillis();
        this.alias2 = alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBrand() {
        long start = System.currentTimeMillis();
        String result = this.brand;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel2(String label2) {
        long start = System.currentTimeMillis();
        this.label2 = label2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCreated(long created) {
        long start = System.currentTimeMillis();
        this.created = created;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String result = this.host;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBundleId() {
        long start = System.currentTimeMillis();
        String result = this.bundleId;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAbTest() {
        long start = System.currentTimeMillis();
        String result = this.abTest;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOwner2(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDiscount(double discount) {
        long start = System.currentTimeMillis();
        this.discount = discount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdCount(int adCount) {
        long start = System.currentTimeMillis();
        this.adCount = adCount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor2(String author2) {
        long start = System.currentTimeMillis();
        this.author2 = author2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlag(Boolean verified) {
        long start = System.currentTimeMillis();
        this.verified = verified;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyCode(String legacyCode) {
        long start = System.currentTimeMillis();
        this.legacyCode = legacyCode;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible2(boolean active3) {
        long start = System.currentTimeMillis();
        this.active3 = active3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
