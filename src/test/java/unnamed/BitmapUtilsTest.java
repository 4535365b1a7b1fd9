package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A cropped capture of an image view that shows a bitmap: the view's own bitmap stays usable. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void croppingAnImageViewLeavesItsBitmap() {
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(shown);
        view.layout(0, 0, 20, 20);
        assertNotNull(BitmapUtils.captureViewCropped(view, 2, 2, 2, 2));
        assertFalse(shown.isRecycled());
    }
}
