package unnamed;

import java.util.List;

/**
 * 加观影券 / 领奖后的结果：本次加的观影券、余额、经验，及结果弹窗与余额动画的展示状态
 * 数值为 -1 表示没有该值
 */
public class MovieTicketBalanceBean {

    public String dramaId;
    public String dramaName;
    public int episodeNo;
    public DramaItem dramaItem;
    public DramaItem.Episode episode;
    public DramaItem.Episode lockedEpisode;

    /** 来源 / 类型 / 状态 */
    public String source;
    public String type;
    public String status;

    /** 本次加的观影券数 */
    public int ticketNum;
    /** 本次加的观影券的号码（连续时调用方显示为区间） */
    public List<Integer> ticketNumbers;
    /** 观影券余额 */
    public int ticketCount = -1;
    /** 可提现次数上限 */
    public int limit;

    /** 余额，元 */
    public double balance = -1;
    /** 本次加的余额，元 */
    public String balanceAdd;
    public String balanceUnit;
    /** 本次奖励金额，元 */
    public double amount;

    /** 本次加的经验 */
    public long expNum;
    /** 经验总数 */
    public long expNum2;
    public String expUnit;

    public long timestamp = -1;

    public boolean isFromAward;
    public boolean isLocked;
    public boolean isOver;
    public boolean hasJump;
    public boolean dialogShown;
    public boolean guideShown;
    public boolean showGuide;
    public boolean showWithdrawGuide;
    public boolean useNewUserStyle;
    public boolean useDefaultPosition;
    public boolean showAnimation;
    public boolean hasRedPocketLocation;

    // 调用方以其它名字读写的同一数值

    public int getTicketAddCount() {
        return ticketNum;
    }

    public int getTicketBalance() {
        return ticketCount;
    }

    public void setTicketBalance(int ticketBalance) {
        this.ticketCount = ticketBalance;
    }

    public int getTicketTotal() {
        return ticketCount;
    }

    public double getBalanceTotal() {
        return balance;
    }

    public String getBalanceAddAmount() {
        return balanceAdd;
    }

    public String getBalanceAmount() {
        return balanceAdd;
    }

    /** 本次加的余额的数值，没有或不是数字时为 0 */
    public double getBalanceAddValue() {
        if (balanceAdd == null) {
            return 0;
        }
        try {
            return Double.parseDouble(balanceAdd.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getRedPocketAmount() {
        return getBalanceAddValue();
    }

    public long getExpAdd() {
        return expNum;
    }

    public long getExpAddCount() {
        return expNum;
    }

    public long getExpAmount() {
        return expNum;
    }

    public long getExpTotal() {
        return expNum2;
    }
}
