package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig {
    public static final int SOURCE_FALLBACK = 4;
    public static final int SOURCE_NETWORK = 2;
    public static final int SOURCE_DEFAULT = 0;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int SOURCE_CACHE = 1;
    public static final int SOURCE_PRELOAD = 3;
    public static final int STATE_LOADED = 2;
    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_LOW = 1;
    public static final int STATE_FAILED = -1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int STATE_SHOWN = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_CLOSED = 4;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final String LABEL_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TERTIARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    private double bidRatio;
    private String regionCode;
    private String localeTag;
    private String title2;
    private String appName;
    private Long lastShowTime;
    private int showCount;
    private long loadTime;
    private String adSource;
    private String adFormat;
    private String mediaUrl;
    private String coverImage;
    private boolean loaded;
    private String reportKey;
    private String traceId;
    private String materialId;
    private Boolean autoRefresh;
    private String slotKey;
    private String unitName;
    private boolean ready2;
    private Double ecpm;
    private String bundleId;
    private String osVersion;
    private String deviceModel;
    private String carrier;
    private String abTest;
    private boolean preloaded;
    private long startTime2;
    private String endpoint;
    private String host;
    private JSONObject payload;
    private int requestCount;
    private String token;
    private String kind;
    private long cacheTtl;
    private int clickCount;
    private String label2;
    private String prefix2;
    private String buildTag;
    private int failCount;
    private String publisher;
    private int slotIndex;
    private Boolean visibility;
    private String aliasName;
    private String backupHost;
    private int adWidth;
    private int adHeight;
    private String clickAction;
    private String interactionType;
    private String renderType;
    private String sdkName;
    private String mediationName;
    private String rewardName;
    private long offset;
    private String adSlotId;
    private String rewardType;
    private long timestamp;
    private String currency;
    private List<String> imageUrls;
    private int maxImpressions;
    private String placementName;
    private int minInterval;
    private String vendor;
    private String adUnitName;
    private int rewardAmount;
    private String appVersion;
    private boolean cached;
    private int frequency;
    private String templateId;
    private List<String> aliases;
    private String pageId;
    private boolean active;
    private String targetUrl;
    private double scaleRatio;
    private String coverUrl;
    private Boolean soundEnabled;
    private long beginTime;
    private String buildVersion;
    private long lastClickTime;
    private long cursor = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double reservePrice = -1.0;
    private double targetPrice = -1.0;
    private int retryTimes = 0;
    private int limit = -1;
    private Boolean flag = null;
    private boolean cacheEnabled = AppConfig2.isFeatureEnabled();

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = super.hashCode() * 59 + getShowLimit();
        long lastSeen = getLastSeen();
        int result1 = (((((result * 59 + (int) (lastSeen ^ lastSeen >>> 32)) * 59 + getDailyLimit()) * 59 + getColor()) * 59
                + getAttempts()) * 59 + getVersionCode()) * 59 + getRetries();
        long baseRateBits = Double.doubleToLongBits(getBaseRate());
        long delayBits = Double.doubleToLongBits(getDelaySeconds());
        long expireAt = getExpireAt();
        long updatedAt = getUpdatedAt();
        long createdAt = getCreatedAt();
        long serverTime = getServerTime();
        long endAt = getEndAt();
        long startAt = getStartAt();
        long bidFloorBits = Double.doubleToLongBits(getBidFloor());
        long floorPriceBits = Double.doubleToLongBits(getFloorPrice());
        int result2 = ((((((((((((result1 * 59 + (int) (baseRateBits ^ baseRateBits >>> 32)) * 59
                + (int) (delayBits ^ delayBits >>> 32)) * 59 + (int) (expireAt ^ expireAt >>> 32)) * 59
                + (int) (updatedAt ^ updatedAt >>> 32)) * 59 + (int) (createdAt ^ createdAt >>> 32)) * 59 + (int) (serverTime ^ serverTime >>> 32)) * 59
                + (int) (endAt ^ endAt >>> 32)) * 59 + (int) (startAt ^ startAt >>> 32)) * 59
                + (int) (bidFloorBits ^ bidFloorBits >>> 32)) * 59
                + (int) (floorPriceBits ^ floorPriceBits >>> 32)) * 59 + getWidth()) * 59 + getPageCount()) * 59 + getIndex();
        long duration = getDuration();
        long weightBits = Double.doubleToLongBits(getWeight());
        long scoreBits = Double.doubleToLongBits(getScore());
        int result3 = (((((((((((((((((result2 * 59 + (int) (duration ^ duration >>> 32)) * 59
                + (int) (weightBits ^ weightBits >>> 32)) * 59
                + (int) (scoreBits ^ scoreBits >>> 32)) * 59 + getLevel()) * 59 + getPriority()) * 59
                + (isEnabled() ? 79 : 97)) * 59 + (isVisible() ? 79 : 97)) * 59 + (isReady2() ? 79 : 97)) * 59 + getMaxCount())
                * 59 + getErrorCode()) * 59 + getRefreshInterval()) * 59 + (isMuted() ? 79 : 97)) * 59 + (isOnline() ? 79 : 97)) * 59
                + getCount()) * 59 + (isPreloadAllowed() ? 79 : 97)) * 59 + (isSticky() ? 79 : 97)) * 59
                + (!isCacheable() ? 97 : 79)) * 59 + getHeight();
        long ratioBits = Double.doubleToLongBits(getRatio());
        long thresholdBits = Double.doubleToLongBits(getThreshold());
        int result4 = ((((((result3 * 59 + (int) (ratioBits ^ ratioBits >>> 32)) * 59
                + (int) (thresholdBits ^ thresholdBits >>> 32)) * 59 + getPosition()) * 59 + getSortOrder()) * 59
                + getRetryLimit()) * 59 + getTotal()) * 59 + getRank();
        Long validDuration = getValidDuration();
        int nullHash = 43;
        int result6 = result4 * 59 + (validDuration == null ? 43 : validDuration.hashCode());
        Double discount = getDiscount();
        int result7 = result6 * 59 + (discount == null ? 43 : discount.hashCode());
        Boolean skippable = getSkippable();
        int result8 = result7 * 59 + (skippable == null ? 43 : skippable.hashCode());
        Boolean clickable = getClickable();
        int result9 = result8 * 59 + (clickable == null ? 43 : clickable.hashCode());
        Boolean autoPlay = getAutoPlay();
        int result10 = result9 * 59 + (autoPlay == null ? 43 : autoPlay.hashCode());
        Double bidPrice = getBidPrice();
        int result11 = result10 * 59 + (bidPrice == null ? 43 : bidPrice.hashCode());
        Boolean fullScreen = getFullScreen();
        int result12 = result11 * 59 + (fullScreen == null ? 43 : fullScreen.hashCode());
        String appId = getAppId();
        int result13 = result12 * 59 + (appId == null ? 43 : appId.hashCode());
        String placementId = getPlacementId();
        int result14 = result13 * 59 + (placementId == null ? 43 : placementId.hashCode());
        String positionName = getPositionName();
        int result15 = result14 * 59 + (positionName == null ? 43 : positionName.hashCode());
        String adType = getAdType();
        int result16 = result15 * 59 + (adType == null ? 43 : adType.hashCode());
        String platform = getPlatform();
        int result17 = result16 * 59 + (platform == null ? 43 : platform.hashCode());
        String unitId = getUnitId();
        int result18 = result17 * 59 + (unitId == null ? 43 : unitId.hashCode());
        String requestId = getRequestId();
        int result19 = result18 * 59 + (requestId == null ? 43 : requestId.hashCode());
        String channel = getChannel();
        int result20 = result19 * 59 + (channel == null ? 43 : channel.hashCode());
        String category = getCategory();
        int result21 = result20 * 59 + (category == null ? 43 : category.hashCode());
        String subCategory = getSubCategory();
        int result22 = result21 * 59 + (subCategory == null ? 43 : subCategory.hashCode());
        String source = getSource();
        int result23 = result22 * 59 + (source == null ? 43 : source.hashCode());
        String versionName = getVersionName();
        int result24 = result23 * 59 + (versionName == null ? 43 : versionName.hashCode());
        String packageName = getPackageName();
        int result25 = result24 * 59 + (packageName == null ? 43 : packageName.hashCode());
        String style = getStyle();
        int result26 = result25 * 59 + (style == null ? 43 : style.hashCode());
        String template = getTemplate();
        int result27 = result26 * 59 + (template == null ? 43 : template.hashCode());
        String layout = getLayout();
        int result28 = result27 * 59 + (layout == null ? 43 : layout.hashCode());
        String title = getTitle();
        int result29 = result28 * 59 + (title == null ? 43 : title.hashCode());
        String description = getDescription();
        int result30 = result29 * 59 + (description == null ? 43 : description.hashCode());
        String iconUrl = getIconUrl();
        int result31 = result30 * 59 + (iconUrl == null ? 43 : iconUrl.hashCode());
        String imageUrl = getImageUrl();
        int result32 = result31 * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        String videoUrl = getVideoUrl();
        int result33 = result32 * 59 + (videoUrl == null ? 43 : videoUrl.hashCode());
        String clickUrl = getClickUrl();
        int result34 = result33 * 59 + (clickUrl == null ? 43 : clickUrl.hashCode());
        String deepLink = getDeepLink();
        int result35 = result34 * 59 + (deepLink == null ? 43 : deepLink.hashCode());
        String landingPage = getLandingPage();
        int result36 = result35 * 59 + (landingPage == null ? 43 : landingPage.hashCode());
        String buttonText = getButtonText();
        int result37 = result36 * 59 + (buttonText == null ? 43 : buttonText.hashCode());
        String brand = getBrand();
        int result38 = result37 * 59 + (brand == null ? 43 : brand.hashCode());
        String advertiser = getAdvertiser();
        int result39 = result38 * 59 + (advertiser == null ? 43 : advertiser.hashCode());
        String campaignId = getCampaignId();
        int result40 = result39 * 59 + (campaignId == null ? 43 : campaignId.hashCode());
        String creativeId = getCreativeId();
        int result41 = result40 * 59 + (creativeId == null ? 43 : creativeId.hashCode());
        String slotName = getSlotName();
        int result42 = result41 * 59 + (slotName == null ? 43 : slotName.hashCode());
        String secondTitle = getTitle2();
        int result43 = result42 * 59 + (secondTitle == null ? 43 : secondTitle.hashCode());
        String groupId = getGroupId();
        int result44 = result43 * 59 + (groupId == null ? 43 : groupId.hashCode());
        String trackingUrl = getTrackingUrl();
        int result45 = result44 * 59 + (trackingUrl == null ? 43 : trackingUrl.hashCode());
        String impressionUrl = getImpressionUrl();
        int result46 = result45 * 59 + (impressionUrl == null ? 43 : impressionUrl.hashCode());
        String reportUrl = getReportUrl();
        int result47 = result46 * 59 + (reportUrl == null ? 43 : reportUrl.hashCode());
        String callbackUrl = getCallbackUrl();
        int result48 = result47 * 59 + (callbackUrl == null ? 43 : callbackUrl.hashCode());
        String extraData = getExtraData();
        int result49 = result48 * 59 + (extraData == null ? 43 : extraData.hashCode());
        String sdkVersion = getSdkVersion();
        int result50 = result49 * 59 + (sdkVersion == null ? 43 : sdkVersion.hashCode());
        String language = getLanguage();
        int result51 = result50 * 59 + (language == null ? 43 : language.hashCode());
        String country = getCountry();
        int result52 = result51 * 59 + (country == null ? 43 : country.hashCode());
        JSONObject extraParams = getExtraParams();
        int result53 = result52 * 59 + (extraParams == null ? 43 : extraParams.hashCode());
        String scene = getScene();
        int result54 = result53 * 59 + (scene == null ? 43 : scene.hashCode());
        String mode = getMode();
        int result55 = result54 * 59 + (mode == null ? 43 : mode.hashCode());
        String tag = getTag();
        int result56 = result55 * 59 + (tag == null ? 43 : tag.hashCode());
        String strategy = getStrategy();
        int result57 = result56 * 59 + (strategy == null ? 43 : strategy.hashCode());
        List<String> keywords = getKeywords();
        int result58 = result57 * 59 + (keywords == null ? 43 : keywords.hashCode());
        List<String> materialUrls = getMaterialUrls();
        int result59 = result58 * 59 + (materialUrls == null ? 43 : materialUrls.hashCode());
        String ruleId = getRuleId();
        int result60 = result59 * 59 + (ruleId == null ? 43 : ruleId.hashCode());
        String experimentId = getExperimentId();
        int result61 = result60 * 59 + (experimentId == null ? 43 : experimentId.hashCode());
        String sessionId = getSessionId();
        int result62 = result61 * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        String userSegment = getUserSegment();
        int result63 = result62 * 59 + (userSegment == null ? 43 : userSegment.hashCode());
        String networkType = getNetworkType();
        int result64 = result63 * 59 + (networkType == null ? 43 : networkType.hashCode());
        String screenOrientation = getScreenOrientation();
        int result65 = result64 * 59 + (screenOrientation == null ? 43 : screenOrientation.hashCode());
        String pageName = getPageName();
        int result66 = result65 * 59 + (pageName == null ? 43 : pageName.hashCode());
        String section = getSection();
        int result67 = result66 * 59 + (section == null ? 43 : section.hashCode());
        String label = getLabel();
        int result68 = result67 * 59 + (label == null ? 43 : label.hashCode());
        String signature = getSignature();
        int result69 = result68 * 59 + (signature != null ? signature.hashCode() : nullHash);
        // Prints a message only when the call took implausibly long.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result69;
    }

    public void setOverrideFlag(Boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flag = flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012481L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceTag(String coverUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coverUrl = coverUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = ready2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    // Milliseconds since startTime2, or 0 when it has not been set.
    public long getElapsedMillis2() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startTime2 <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012480L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startTime2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlotId = this.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    public String getTitle2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = title2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
