/*
 * Holds the quiz screen's settings: activity state, answer-area offsets, the number of correct
 * answers needed, and the start positions, intervals and ids for full-screen, info-feed and box
 * ads. It is a mutable bean with a getter and setter per field. It is also Parcelable, writing and
 * reading all 22 fields in declaration order. ListVideoAdapter reads only the ad-draw values and
 * answerBottom from it.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    /**
     * These are the values meant for activeType. setActiveType does not check its argument, so any
     * int is stored and parceled.
     */
    public static final int ACTIVE_TYPE_NONE = 0;
    public static final int ACTIVE_TYPE_VIDEO = 1;
    public static final int ACTIVE_TYPE_AD = 2;
    /**
     * ACTIVE_TYPE_DRAW and ACTIVE_TYPE_INFO_AD are aliases holding 1 and 2. A test against
     * ACTIVE_TYPE_DRAW therefore matches exactly the same activeType as one against
     * ACTIVE_TYPE_VIDEO.
     */
    public static final int ACTIVE_TYPE_DRAW = ACTIVE_TYPE_VIDEO;
    public static final int ACTIVE_TYPE_INFO_AD = ACTIVE_TYPE_AD;

    private boolean active; // 是否活动中
    private int activeType; // 活动类型， ACTIVE_TYPE_NONE ACTIVE_TYPE_VIDEO ACTIVE_TYPE_AD
    private boolean showAnswerTips; // # 是否展示用户答题指引
    private int answerHeight; // # 答题对象层距离底部高度
    private boolean newly; // # 是否新手
    private boolean saveList; // # 是否保存答题列表
    private int correctTotal; // # 需要答对题目数
    private int adVideoStart; // # 首次展示全屏广告
    private int adVideoInterval;// # 配置的全屏广告间隔
    private int adDrawStart; // # 首次展示穿插内容（信息流）广告
    private int adDrawInterval; // # 配置的穿插内容（信息流）广告间隔
    private int answerInterval; // # 正确答案后间隔
    private int adDrawId1; // # 内容（信息流）广告1id
    private int adDrawId2; // # 内容（信息流）广告2id
    private String adIconUrl; // # 答对全屏广告图标部分icon url
    private String adBoxIconUrl; // # 宝箱开启后广告图标部分url
    private int answerBottom; // # 答案/解析对象层距离底部高度
    /**
     * This is the only boxed numeric field, so it alone can be null. For that reason it is
     * parceled with writeValue and readValue instead of writeInt and readInt.
     */
    private Integer gameType; // # 游戏类型
    private int adVideoIntervalTime; // # 全屏视频广告配置间隔时间
    private int adBoxStart;	// # 首次展示宝箱广告
    private int adBoxInterval; // # 配置的宝箱广告间隔
    private boolean canSkipReward; // # 是否看完全视频可以直接跳转答案解析操作 true：是 false：否

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public boolean getSaveList() {
        return saveList;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }



    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getAnswerHeight() {
        return answerHeight;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }



    /**
     * Accepts null, which is kept as given and preserved through the parcel round trip.
     */
    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }
    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    /**
     * Read by ListVideoAdapter's constructor, together with adDrawId2, adDrawStart and
     * adDrawInterval.
     */
    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }
    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }
    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
    /**
     * Overwrites every field of an existing instance, in the same order as writeToParcel. It
     * matches the Parcel constructor line for line, so any field added or moved must change in all
     * three places.
     */
    public void readFromParcel(Parcel in) {
        // A flag is read back from one byte, and any nonzero byte counts as true.
        active = in.readByte() != 0;
        activeType = in.readInt();
        showAnswerTips = in.readByte() != 0;
        answerHeight = in.readInt();
        newly = in.readByte() != 0;
        saveList = in.readByte() != 0;
        correctTotal = in.readInt();
        adVideoStart = in.readInt();
        adVideoInterval = in.readInt();
        adDrawStart = in.readInt();
        adDrawInterval = in.readInt();
        answerInterval = in.readInt();
        adDrawId1 = in.readInt();
        adDrawId2 = in.readInt();
        adIconUrl = in.readString();
        adBoxIconUrl = in.readString();
        answerBottom = in.readInt();
        // readValue reads the type tag that writeValue stored, so a null gameType comes back as
        // null and a number comes back as a boxed Integer.
        gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        adVideoIntervalTime = in.readInt();
        adBoxStart = in.readInt();
        adBoxInterval = in.readInt();
        canSkipReward = in.readByte() != 0;
    }

    /**
     * Leaves every int at 0, every boolean false, and the two strings and gameType null until
     * setters fill them.
     */
    public VideoInitBean() {

    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }


    /**
     * Sets answerHeight, which is separate from answerBottom; ListVideoAdapter reads only
     * answerBottom.
     */
    public void setAnswerHeight(int height) {
        this.answerHeight = height;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }


    public int getAdDrawId2() {
        return adDrawId2;
    }

    /**
     * Read by ListVideoAdapter's constructor. A value of 0 makes the adapter skip
     * setAnswerLayoutBottom on new video holders.
     */
    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }
    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public boolean getShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean getNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public Integer getGameType() {
        return gameType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean getActive() {
        return active;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public boolean getCanSkipReward() {
        return canSkipReward;
    }

    @Override
    public String toString() {
        // Joins each field value behind a label produced by StringDecoder. A quote follows the two
        // URL strings, and a closing brace ends the result.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerHeight +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newly +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval + '}';
    }

    /**
     * CREATOR is the static field the Parcelable contract requires; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() {
        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }

        @Override
        public VideoInitBean createFromParcel(Parcel in) {
            return new VideoInitBean(in);
        }
    };

    /**
     * Writes all 22 fields in declaration order. Reading a single field out of place shifts every
     * later value; for example, reading the ints of adVideoStart and adVideoInterval in swapped
     * order would give each the other's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as byte 1 or 0, which matches the readByte() != 0 checks on the
        // reading side.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(activeType);
        dest.writeByte((byte) (showAnswerTips ? 1 : 0));
        dest.writeInt(answerHeight);
        dest.writeByte((byte) (newly ? 1 : 0));
        dest.writeByte((byte) (saveList ? 1 : 0));
        dest.writeInt(correctTotal);
        dest.writeInt(adVideoStart);
        dest.writeInt(adVideoInterval);
        dest.writeInt(adDrawStart);
        dest.writeInt(adDrawInterval);
        dest.writeInt(answerInterval);
        dest.writeInt(adDrawId1);
        dest.writeInt(adDrawId2);
        // writeString accepts null, so unset icon URLs come back as null.
        dest.writeString(adIconUrl);
        dest.writeString(adBoxIconUrl);
        dest.writeInt(answerBottom);
        // writeValue stores a type tag before the value, so a null gameType is kept. Unboxing it
        // for writeInt would throw NullPointerException instead.
        dest.writeValue(gameType);
        dest.writeInt(adVideoIntervalTime);
        dest.writeInt(adBoxStart);
        dest.writeInt(adBoxInterval);
        dest.writeByte((byte) (canSkipReward ? 1 : 0));
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CREATOR; reads the same fields as readFromParcel, in the same order, into a new
     * instance.
     */
    public VideoInitBean(Parcel in) {
        active = in.readByte() != 0;
        activeType = in.readInt();
        showAnswerTips = in.readByte() != 0;
        answerHeight = in.readInt();
        newly = in.readByte() != 0;
        saveList = in.readByte() != 0;
        correctTotal = in.readInt();
        adVideoStart = in.readInt();
        adVideoInterval = in.readInt();
        adDrawStart = in.readInt();
        adDrawInterval = in.readInt();
        answerInterval = in.readInt();
        adDrawId1 = in.readInt();
        adDrawId2 = in.readInt();
        adIconUrl = in.readString();
        adBoxIconUrl = in.readString();
        answerBottom = in.readInt();
        gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        adVideoIntervalTime = in.readInt();
        adBoxStart = in.readInt();
        adBoxInterval = in.readInt();
        canSkipReward = in.readByte() != 0;
    }

}
