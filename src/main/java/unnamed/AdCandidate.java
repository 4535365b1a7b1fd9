package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 瀑布流中的一个候选：位置配置项、为它创建的加载器、排名与分层，以及自动策略命中的信息
 */
public class AdCandidate {

    public PositionConfigBean.PositionConfigItem item;

    public AdLoader loader;

    /** 按 eCPM 排序后的名次 */
    public int rank;

    /** 所在层级 */
    public int level;

    /** 命中的自动策略 */
    public AdLoader2.AdInfo2 info;

    /** 命中的策略表行 */
    public Document.Metrics metrics;

    /** 是否已开始加载 */
    public final AtomicBoolean started = new AtomicBoolean(false);
}
