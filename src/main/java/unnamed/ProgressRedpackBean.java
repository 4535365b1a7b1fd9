package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放进度红包：红包 id、类型、红包金额及观看进度
 */
public class ProgressRedpackBean {

    public long id;
    /** 红包类型，0 为进度红包 */
    public int type;
    /** 红包金额，元 */
    public double amount;
    public Progress progress;

    /** 调用方以 redpackId 读取的红包 id */
    public long getRedpackId() {
        return id;
    }

    /**
     * 红包进度：已看 / 需看的次数，每次的金额
     */
    public static class Progress {
        public int currentCount;
        public int totalCount;
        /** 每圈进度的时长，秒 */
        public int step;
        /** 第 n 次可得的金额，元 */
        public List<Double> amounts = new ArrayList<>();
    }
}
