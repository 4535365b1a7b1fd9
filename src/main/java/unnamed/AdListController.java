package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 瀑布流候选的生成与加载：按位置配置生成候选、排序分层、逐个创建加载器
 */
public interface AdListController {
    List<AdCandidate> assignRanks(List<AdCandidate> sortedCands);

    List<AdCandidate> buildCandidates();

    void updatePositionConfig(PositionConfigBean positionConfigBean);

    void setLogInfo(String logTag, String logPrefix);

    void loadAds(@MainThread ResultCallback<List<AdCandidate>> loadResult);

    List<AdCandidate> loadCandidates(List<AdCandidate> candidates);

    List<AdCandidate> sortCandidates(List<AdCandidate> sortedCands, Comparator<AdCandidate> comparator);
}
