package unnamed;

/**
 * 新用户红包领取成功弹窗的参数：在观影券/余额结果之上加上奖励的名称、说明等
 */
public class SuccessDialogParams extends MovieTicketBalanceBean {

    public String name;
    public String time;
    public String tag;
    public int cost;
    public double count;
    public int num;
}
