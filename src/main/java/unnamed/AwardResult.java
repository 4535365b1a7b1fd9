package unnamed;

/**
 * 领奖接口结果：本次获得的观影券、余额、经验，及新用户红包的奖励名称、金额等
 * （AwardBean 是同一结果的另一个名字，调用方都用本类）
 */
public class AwardResult {

    public String dramaId;
    public String dramaName;
    public int episodeNo;
    public DramaItem dramaItem;

    /** 本次获得的观影券数 */
    public int ticketNum;
    /** 观影券余额 */
    public int ticketBalance;

    /** 余额，元 */
    public double balance;
    public String balanceUnit;
    /** 本次红包金额，元 */
    public double redpacketPrice;

    /** 本次获得的经验 */
    public long expNum;
    /** 经验总数 */
    public long expNum2;
    public String expUnit;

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

    /** 接口返回的提示 */
    public String message;

    /** 调用方以 rewardInfo 读取的本次红包金额 */
    public double getRewardInfo() {
        return redpacketPrice;
    }
}
