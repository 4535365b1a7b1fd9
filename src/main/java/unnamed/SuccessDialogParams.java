package unnamed;

/**
 * 新用户红包领取成功弹窗的参数：在观影券/余额结果之上加上奖励的名称、说明等
 */
public class SuccessDialogParams extends MovieTicketBalanceBean {

    public String name;
    public String time;
    public String tag;
    /** 奖励的时间类型，与父类的 type（来源类型文字）不同，调用方写入数值 */
    public long type;
    public int cost;
    public double count;
    public int num;
}
