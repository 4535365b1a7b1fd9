package unnamed;

import java.util.TreeSet;

/**
 * 集合的创建
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** 空的有序集合（元素按自然顺序） */
    public static <T> TreeSet<T> treeSetOf() {
        return new TreeSet<>();
    }

    /** 含给定元素的有序集合，跳过 null */
    @SafeVarargs
    public static <T> TreeSet<T> newTreeSet(T... elements) {
        TreeSet<T> set = new TreeSet<>();
        if (elements != null) {
            for (T e : elements) {
                if (e != null) {
                    set.add(e);
                }
            }
        }
        return set;
    }
}
