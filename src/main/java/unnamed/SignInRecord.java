package unnamed;

/**
 * 签到规则的一条：设备码末位为 key 的设备，连续签到需满足的两个天数
 */
public class SignInRecord {

    /** 设备码的末位 */
    public String key;
    public Integer firstReward;
    public Integer secondReward;
}
