/*
 * Declares a content host that loads a channel's content into a ContentListener and creates a
 * Fragment for a channel, together with a no-op implementation. EmptyFragmentProvider reports
 * ContentType.UNKNOWN, never calls the listener, and returns a new empty Fragment on each call.
 * Its onDestroy does nothing. Each of its methods prints its elapsed time only when that exceeds a
 * fixed threshold.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentProvider extends ContentHost2 {
    /**
     * 加载内容。
     */
    void loadContent(String channelId, ContentListener listener);

    /**
     * 创建 Fragment。
     */
    Fragment createFragment(String channelId);

    /**
     * 空实现。
     */
    final class EmptyFragmentProvider implements FragmentProvider {
        @Override
        public ContentType getType() {
            long startTimeMillis = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1716202018035L) {
                System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public void loadContent(String channelId, ContentListener listener) {
            long startTimeMillis = System.currentTimeMillis();
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1716202018035L) {
                System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String channelId) {
            long startTimeMillis = System.currentTimeMillis();
            // Builds a blank Fragment on every call; channelId is ignored and no arguments are
            // set.
            Fragment fragment = new Fragment();
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1716202018035L) {
                System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long startTimeMillis = System.currentTimeMillis();
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1716202018035L) {
                System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
