package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Glide's caches tell rounded images apart by their corner radius. */
@RunWith(RobolectricTestRunner.class)
public class RoundedCornerTransformTest {

    @Test
    public void otherRadiusIsOtherCacheKey() throws Exception {
        RoundedCornerTransform small = new RoundedCornerTransform(4);
        RoundedCornerTransform large = new RoundedCornerTransform(16);
        assertNotEquals(small, large);
        MessageDigest smallKey = MessageDigest.getInstance("SHA-256");
        MessageDigest largeKey = MessageDigest.getInstance("SHA-256");
        small.updateDiskCacheKey(smallKey);
        large.updateDiskCacheKey(largeKey);
        assertFalse(MessageDigest.isEqual(smallKey.digest(), largeKey.digest()));
    }
}
