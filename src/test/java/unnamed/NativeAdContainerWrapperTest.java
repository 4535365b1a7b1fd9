package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bidding native ad's view, already in a row between two views, is wrapped in the GDT container in its place. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdContainerWrapperTest {

    @Test
    public void wrapperTakesTheContainersPlaceAndSize() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        row.addView(new View(context));
        NativeAdView2 ad = new NativeAdView2(context, row);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 120, 1f);
        row.addView(ad.getAdContainer(), params);
        row.addView(new View(context));
        NativeAdContainerWrapper wrapper = new NativeAdContainerWrapper(ad);
        assertSame(wrapper.adContainer, row.getChildAt(1));
        assertSame(params, wrapper.adContainer.getLayoutParams());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getAdContainer().getLayoutParams().width);
    }
}
