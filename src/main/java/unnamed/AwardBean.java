package unnamed;

/**
 * 新用户红包领奖结果
 */
public class AwardBean {

    public String awardName;
    public String awardDesc;
    public String awardTag;
    public long awardTime;
    public long awardTimestamp;
    public int awardType;
    public int awardCount;
    /** 奖励金额，元 */
    public double awardAmount;
    public double awardCost;
    /** 领奖后余额，元 */
    public double awardBalance;
}
