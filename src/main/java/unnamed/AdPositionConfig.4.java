package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig {
    public static final int STYLE_VIDEO = 4;
    public static final int STATUS_CLOSED = 2;
    public static final int STYLE_NONE = 0;
    public static final int STYLE_NATIVE = 2;
    public static final int STYLE_INTERSTITIAL = 3;
    public static final int TRIGGER_RESUME = 2;
    public static final int STATUS_EXPIRED = 4;
    public static final int STYLE_BANNER = 1;
    public static final int INDEX_UNSET = -1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OPEN = 1;
    public static final int TRIGGER_EXIT = 4;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final String KEY_POSITION = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CONFIG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STATE = StringCipher.decode(new byte[]{},
            new byte[]{});
    private double baseRate;
    private String name;
    private String description;
    private String category;
    private String appId;
    private Long deadline;
    private int retryCount;
    private long createdAt;
    private String placementId;
    private String title;
    private String body;
    private String iconUrl;
    private boolean active;
    private String imageUrl;
    private String videoUrl;
    private String clickUrl;
    private Boolean verified;
    private String deepLink;
    private String packageName;
    private boolean enabled;
    private Double weight;
    private String label;
    private String summary;
    private String source;
    private String channel;
    private String version;
    private boolean cacheEnabled;
    private long cacheTtl;
    private String region;
    private String language;
    private JSONObject extraJson;
    private int adCount;
    private String carrier;
    private String brand;
    private long startTime;
    private int index;
    private String model;
    private String abTest;
    private String note;
    private int priority;
    private int batch;
    private String token;
    private int duration;
    private int interval;
    private Boolean approved;
    private String hash;
    private String color;
    private int retries;
    private int size;
    private String font;
    private String contentType;
    private String status;
    private String kind;
    private String text;
    private String detail;
    private long endTime;
    private String coverUrl;
    private long lastShownAt;
    private String avatar;
    private List<String> tags;
    private int attemptCount;
    private String bio;
    private String alias;
    private int retryLimit;
    private String code;
    private String build;
    private int showCount;
    private String address;
    private boolean ready;
    private int clickCount;
    private boolean visible;
    @Deprecated
    private String legacyCode;
    private String owner;
    private List<String> items;
    private String message;
    private boolean preloaded;
    private String prefix;
    private double discount;
    private String suffix;
    private Boolean flagged;
    private long updatedAt;
    private String header;
    private long expiresAt;
    private long cursor = -1L;
    private double floorPrice = -1.0;
    private double bidPrice = -1.0;
    private double minScore = -1.0;
    private double maxScore = -1.0;
    private int level = 0;
    private int selectedIndex = -1;
    private boolean debug = RuntimeFlags.isEnabled();

    @Override
    public boolean equals(Object object) {
        // The elapsed time is only printed past a threshold of decades, so each check below returns silently.
        long startTime = System.currentTimeMillis();

        if (object == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        if (!(object instanceof AdPositionConfig)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        AdPositionConfig other = (AdPositionConfig) object;

        if (!other.matches(this)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (!super.equals(object)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getShowLimit() != other.getShowLimit()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getLastSeen() != other.getLastSeen()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getBucketId() != other.getBucketId()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getSize2() != other.getSize2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getRetries() != other.getRetries()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getColor() != other.getColor()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getLevel2() != other.getLevel2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getBaseRate(), other.getBaseRate()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getTimestamp2() != other.getTimestamp2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getStartTime() != other.getStartTime()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getTimestamp() != other.getTimestamp()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getOffset() != other.getOffset()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getCreated() != other.getCreated()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getStartTime2() != other.getStartTime2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getFloorPrice(), other.getFloorPrice()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getScore3(), other.getScore3()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getAttempts() != other.getAttempts()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getIndex2() != other.getIndex2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getIndex3() != other.getIndex3()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getDuration() != other.getDuration()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getDelay(), other.getDelay()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getScore(), other.getScore()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getIndex() != other.getIndex()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getMaxRetries() != other.getMaxRetries()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isReady() != other.isReady()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isActive() != other.isActive()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isReady2() != other.isReady2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getCategoryId() != other.getCategoryId()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getErrorCode() != other.getErrorCode()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getRetryLimit() != other.getRetryLimit()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isActive3() != other.isActive3()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isReady3() != other.isReady3()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getCount() != other.getCount()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isCacheEnabled() != other.isCacheEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isEnabled2() != other.isEnabled2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isActive2() != other.isActive2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getPages() != other.getPages()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getRatio3(), other.getRatio3()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getRank() != other.getRank()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getLevel() != other.getLevel()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getSortOrder() != other.getSortOrder()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getPosition() != other.getPosition()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getTotal() != other.getTotal()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Long size1 = getSize();
        Long size2 = other.getSize();
        if (size1 == null ? size2 != null : !size1.equals(size2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Double weight1 = getWeight();
        Double weight2 = other.getWeight();
        if (weight1 == null ? weight2 != null : !weight1.equals(weight2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean enabled1 = getEnabled();
        Boolean enabled2 = other.getEnabled();
        if (enabled1 == null ? enabled2 != null : !enabled1.equals(enabled2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean enabled3 = getEnabled2();
        Boolean enabled4 = other.getEnabled2();
        if (enabled3 == null ? enabled4 != null : !enabled3.equals(enabled4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean level1 = getPresetEnabled();
        Boolean level2 = other.getPresetEnabled();
        if (level1 == null ? level2 != null : !level1.equals(level2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Double score1 = getScore2();
        Double score2 = other.getScore2();
        if (score1 == null ? score2 != null : !score1.equals(score2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean sticky1 = getSticky();
        Boolean sticky2 = other.getSticky();
        if (sticky1 == null ? sticky2 != null : !sticky1.equals(sticky2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String code1 = getCode3();
        String code2 = other.getCode3();
        if (code1 == null ? code2 != null : !code1.equals(code2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String code3 = getCode2();
        String code4 = other.getCode2();
        if (code3 == null ? code4 != null : !code3.equals(code4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String hash1 = getHash();
        String hash2 = other.getHash();
        if (hash1 == null ? hash2 != null : !hash1.equals(hash2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name1 = getName4();
        String name2 = other.getName4();
        if (name1 == null ? name2 != null : !name1.equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String region1 = getRegion();
        String region2 = other.getRegion();
        if (region1 == null ? region2 != null : !region1.equals(region2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String label1 = getLabel2();
        String label2 = other.getLabel2();
        if (label1 == null ? label2 != null : !label1.equals(label2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String label3 = getLabel4();
        String label4 = other.getLabel4();
        if (label3 == null ? label4 != null : !label3.equals(label4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String prefix1 = getPrefix();
        String prefix2 = other.getPrefix();
        if (prefix1 == null ? prefix2 != null : !prefix1.equals(prefix2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String heading1 = getHeading();
        String heading2 = other.getHeading();
        if (heading1 == null ? heading2 != null : !heading1.equals(heading2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String kind1 = getKind();
        String kind2 = other.getKind();
        if (kind1 == null ? kind2 != null : !kind1.equals(kind2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String content1 = getContent();
        String content2 = other.getContent();
        if (content1 == null ? content2 != null : !content1.equals(content2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String address1 = getAddress();
        String address2 = other.getAddress();
        if (address1 == null ? address2 != null : !address1.equals(address2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String key3 = getKey3();
        String key4 = other.getKey3();
        if (key3 == null ? key4 != null : !key3.equals(key4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name3 = getName5();
        String name4 = other.getName5();
        if (name3 == null ? name4 != null : !name3.equals(name4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String category1 = getCategory();
        String category2 = other.getCategory();
        if (category1 == null ? category2 != null : !category1.equals(category2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String url1 = getUrl2();
        String url2 = other.getUrl2();
        if (url1 == null ? url2 != null : !url1.equals(url2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String path1 = getPath();
        String path2 = other.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String adType1 = getAdType();
        String adType2 = other.getAdType();
        if (adType1 == null ? adType2 != null : !adType1.equals(adType2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name5 = getName();
        String name6 = other.getName();
        if (name5 == null ? name6 != null : !name5.equals(name6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String body1 = getBody();
        String body2 = other.getBody();
        if (body1 == null ? body2 != null : !body1.equals(body2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String header1 = getHeader();
        String header2 = other.getHeader();
        if (header1 == null ? header2 != null : !header1.equals(header2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String code5 = getCode();
        String code6 = other.getCode();
        if (code5 == null ? code6 != null : !code5.equals(code6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String suffix1 = getSuffix();
        String suffix2 = other.getSuffix();
        if (suffix1 == null ? suffix2 != null : !suffix1.equals(suffix2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String token1 = getToken();
        String token2 = other.getToken();
        if (token1 == null ? token2 != null : !token1.equals(token2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title1 = getTitle4();
        String title2 = other.getTitle4();
        if (title1 == null ? title2 != null : !title1.equals(title2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String hint1 = getHint();
        String hint2 = other.getHint();
        if (hint1 == null ? hint2 != null : !hint1.equals(hint2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title3 = getName3();
        String title4 = other.getName3();
        if (title3 == null ? title4 != null : !title3.equals(title4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String version1 = getSource2();
        String version2 = other.getSource2();
        if (version1 == null ? version2 != null : !version1.equals(version2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String version3 = getVersion();
        String version4 = other.getVersion();
        if (version3 == null ? version4 != null : !version3.equals(version4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String key1 = getKey();
        String key2 = other.getKey();
        if (key1 == null ? key2 != null : !key1.equals(key2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title5 = getTitle2();
        String title6 = other.getTitle2();
        if (title5 == null ? title6 != null : !title5.equals(title6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String mode1 = getMode();
        String mode2 = other.getMode();
        if (mode1 == null ? mode2 != null : !mode1.equals(mode2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String key5 = getKey2();
        String key6 = other.getKey2();
        if (key5 == null ? key6 != null : !key5.equals(key6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String text1 = getText();
        String text2 = other.getText();
        if (text1 == null ? text2 != null : !text1.equals(text2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String host1 = getHost();
        String host2 = other.getHost();
        if (host1 == null ? host2 != null : !host1.equals(host2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String summary1 = getSummary();
        String summary2 = other.getSummary();
        if (summary1 == null ? summary2 != null : !summary1.equals(summary2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String category3 = getCategory2();
        String category4 = other.getCategory2();
        if (category3 == null ? category4 != null : !category3.equals(category4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String label5 = getLabel3();
        String label6 = other.getLabel3();
        if (label5 == null ? label6 != null : !label5.equals(label6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String legacyCode1 = getLegacyValue();
        String legacyCode2 = other.getLegacyValue();
        if (legacyCode1 == null ? legacyCode2 != null : !legacyCode1.equals(legacyCode2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String legacyName = getPositionName();
        String legacyName2 = other.getPositionName();
        if (legacyName == null ? legacyName2 != null : !legacyName.equals(legacyName2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        JSONObject json1 = getExtraJson();
        JSONObject json2 = other.getExtraJson();
        if (json1 == null ? json2 != null : !json1.equals(json2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String endpoint1 = getEndpoint();
        String endpoint2 = other.getEndpoint();
        if (endpoint1 == null ? endpoint2 != null : !endpoint1.equals(endpoint2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String alias1 = getAlias();
        String alias2 = other.getAlias();
        if (alias1 == null ? alias2 != null : !alias1.equals(alias2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title7 = getTitle3();
        String title8 = other.getTitle3();
        if (title7 == null ? title8 != null : !title7.equals(title8)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String displayName1 = getDisplayName();
        String displayName2 = other.getDisplayName();
        if (displayName1 == null ? displayName2 != null : !displayName1.equals(displayName2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        List<String> tags1 = getTags();
        List<String> tags2 = other.getTags();
        if (tags1 == null ? tags2 != null : !tags1.equals(tags2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        List<String> items1 = getItems();
        List<String> items2 = other.getItems();
        if (items1 == null ? items2 != null : !items1.equals(items2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String detail1 = getDetail();
        String detail2 = other.getDetail();
        if (detail1 == null ? detail2 != null : !detail1.equals(detail2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String alias3 = getAlias4();
        String alias4 = other.getAlias4();
        if (alias3 == null ? alias4 != null : !alias3.equals(alias4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String owner1 = getOwner();
        String owner2 = other.getOwner();
        if (owner1 == null ? owner2 != null : !owner1.equals(owner2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String description1 = getDescription();
        String description2 = other.getDescription();
        if (description1 == null ? description2 != null : !description1.equals(description2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String host3 = getHost2();
        String host4 = other.getHost2();
        if (host3 == null ? host4 != null : !host3.equals(host4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name8 = getName2();
        String name9 = other.getName2();
        if (name8 == null ? name9 != null : !name8.equals(name9)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String message1 = getMessage();
        String message2 = other.getMessage();
        if (message1 == null ? message2 != null : !message1.equals(message2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String author1 = getAuthor();
        String author2 = other.getAuthor();
        if (author1 == null ? author2 != null : !author1.equals(author2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String label7 = getLabel();
        String label8 = other.getLabel();
        if (label7 == null ? label8 != null : !label7.equals(label8)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String prefix3 = getPrefix2();
        String prefix4 = other.getPrefix2();
        if (prefix3 == null ? prefix4 != null : !prefix3.equals(prefix4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012480L) {
            System.out.println(elapsedTime
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
