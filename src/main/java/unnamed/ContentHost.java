/*
 * Declares a host that binds a content item and exposes its Fragment and visibility state, plus a
 * no-op EmptyContentHost whose type is UNKNOWN and whose bind, destroy and visibility calls do
 * nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * Content Host, 内容承载
 */
public interface ContentHost extends ContentHost2 {
    /**
     * 内容绑定
     *
     * @param content 内容元素
     */
    void bindContent(ContentItem2 content);

    /** 获取绑定的fragment */
    Fragment getFragment();

    /** 设置前台状态 */
    void setUserVisibleHint(boolean isVisibleToUser);

    /** 空内容承载 */
    final class EmptyContentHost implements ContentHost {
        /** 获取当前类型 */
        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        /**
         * 内容绑定
         *
         * @param content 内容元素
         */
        @Override
        public void bindContent(ContentItem2 content) {

        }

        /** 获取绑定的fragment */
        @Override
        public Fragment getFragment() {
            // Each call creates a new, empty Fragment, so two calls never return the same
            // instance.
            return new Fragment();
        }

        @Override
        public void onDestroy() {

        }

        /** 设置前台状态 */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {

        }
    }
}
