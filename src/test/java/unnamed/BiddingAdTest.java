package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A8: a position whose config asks for server-side bidding (real-time bid type S2S, set for the whole position as
 * the server sends it and copied onto its items) loads its CSJ source through BiddingAd.requestBid, which first
 * needs the SDK's bid token. The CSJ stand-in gives none, so no bid is posted (the price, and with it the winner,
 * only the ad backend could give): the source fails (504) and the position fails back to the caller once, without
 * loading the ad that a waterfall item of the same source loads (A4).
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingAdTest {

    @Test
    public void serverBidWithoutTokenFailsToTheCaller() throws Exception {
        PositionConfigBean config = SavedPositionRun.configOf(SavedPositionRun.startWithItem("a8-code"));
        config.setBidStrategyType(AdLoader.BID_TYPE_S2S);
        SavedPositionRun run = new SavedPositionRun("a8-pos", config);
        assertEquals(Arrays.asList("failed"), run.events);
    }
}
