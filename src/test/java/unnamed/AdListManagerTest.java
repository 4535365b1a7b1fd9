package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The waterfall's candidates are sorted by their configured eCPM, dearest first, before ranks are given. */
public class AdListManagerTest {

    /** 32 candidates at two prices, cheap and dear in turn: the sort keeps the comparator's contract and ranks them 1 and 2. */
    @Test
    public void candidatesOfEqualPriceSortAndShareARank() {
        List<AdCandidate> candidates = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            AdCandidate candidate = new AdCandidate();
            candidate.item = new PositionConfigBean.PositionConfigItem();
            candidate.item.setThirdEcpm(i % 2 == 0 ? 1.0 : 2.0);
            candidates.add(candidate);
        }
        AdListManager manager = new AdListManager(null, null, null, false);
        List<AdCandidate> ranked = manager.assignRanks(manager.sortCandidates(candidates, new AdListManager.EcpmComparator()));
        assertEquals(2.0, ranked.get(15).item.getEcpmPrice(), 0);
        assertEquals(1, ranked.get(15).rank);
        assertEquals(1.0, ranked.get(16).item.getEcpmPrice(), 0);
        assertEquals(2, ranked.get(31).rank);
    }
}
