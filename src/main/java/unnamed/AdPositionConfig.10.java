package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig {

    public static final int CODE_FOUR = 4;
    public static final int KIND_SECOND = 2;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_TWO = 2;
    public static final int KIND_THIRD = 3;
    public static final int FORMAT_JSON = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int MODE_BASIC = 1;
    public static final int CODE_UNSET = -1;
    public static final int LEVEL_ERROR = 2;
    public static final int LEVEL_THREE = 3;
    public static final int FLAG_NONE = 0;
    public static final int KIND_TEXT = 1;
    public static final int LIMIT_FOUR = 4;
    public static final int FLAG_SET = 1;

    public static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FIXED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double showLimit;
    private String positionName;
    private String floorPrice;
    private String displayName;
    private String sortOrder;
    private Long bucketId;
    private int retryLimit;
    private long extraJsonTime;
    private String maxCount;
    private String enabledText;
    private String name;
    private String key;
    private boolean timestampEnabled;
    private String statusText;
    private String note;
    private String hint;
    private Boolean active;
    private String body;
    private String heading;
    private boolean hasContent;
    private Double itemScore;
    private String title4;
    private String activeState;
    private String startTime;
    private String enabledText2;
    private String mode;
    private boolean cacheFlag;
    private long aliasId;
    private String name2;
    private String address;
    private JSONObject jsonData;
    private int labelId;
    private String errorCode;
    private String score2;
    private long maxRetries;
    private int ratio;
    private String name3;
    private String pages;
    private String message;
    private int lastSeen;
    private int readyState;
    private String tags;
    private int authorId;
    private int duration;
    private Boolean levelFlag;
    private String score3;
    private String enabledState;
    private int rank;
    private int code2;
    private String url2;
    private String description;
    private String name4;
    private String owner;
    private String indexKey;
    private String remark;
    private long version;
    private String color;
    private long sourceTime;
    private String position;
    private List<String> indexList;
    private int key3;
    private String startTime2;
    private String endpoint;
    private int tokenCount;
    private String name5;
    private String code3;
    private int detailLevel;
    private String hash;
    private boolean ready;
    private int total;
    private boolean created;
    @Deprecated
    private String legacyValue;
    private String key4;
    private List<String> secondaryIndexList;
    private String ratioText;
    private boolean activeFlag;
    private String prefix2;
    private double labelValue;
    private String retryText;
    private Boolean levelEnabled;
    private long hostTime;
    private String kind;
    private long count;
    private long cursor = -1;
    private double threshold = -1;
    private double bidFloorLimit = -1;
    private double delay = -1;
    private double deadline = -1;
    private int retries = 0;
    private int attempts = -1;
    private boolean cacheEnabled = AppConfig2.isAdEnabled();

/**
 * 方法：将对象转换为字符串形式。
 *
 * @return 字符串形式的对象
 */
    @Override
    public String toString() {
        long currentTimeInMillis = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHash() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getShowLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLastSeen() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBucketId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKind() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRetries() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getContent() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName5() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getColor() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getUrl2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLevel2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBaseRate() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBody() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHeader() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSuffix() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimestamp2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLegacyValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCreated() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStartTime2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHint() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSource2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAttempts() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCategory2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDuration() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDelay() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMaxRetries() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStatusText() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRemark() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMaxCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getExtraJson() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEndpoint() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAlias() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRetryLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTags() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getItems() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEnabled2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPresetEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isCacheEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isEnabled2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHost2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPages() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPrefix2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSortOrder() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSticky() + StringDecoder.decode(new byte[]{}, new byte[]{});

        final long duration = System.currentTimeMillis() - currentTimeInMillis;
        if (duration > 1716202012481L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
