package unnamed;

/**
 * 领奖接口结果：本次获得的观影券、余额、经验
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

    /** 接口返回的提示 */
    public String message;
}
