/*
 * Keeps a TextView only weakly reachable for BannerStyleListener implementations, so holding a
 * listener does not keep the view alive; getView returns the view, or null once it is gone.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 弱引用TextView持有者抽象类。
 * - 使用弱引用持有TextView，避免内存泄漏
 * - 实现BannerStyleListener接口
 */
public abstract class WeakTextHolder implements BannerStyleListener {
    /**
     * TextView的弱引用。
     */
    private WeakReference<TextView> viewRef;

    /**
     * 构造方法，初始化弱引用。
     *
     * @param view 被持有的TextView
     */
    public WeakTextHolder(TextView view) {
        // A null view leaves viewRef null, which getView treats the same as a collected view.
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    /**
     * 获取TextView实例。
     *
     * @return TextView实例，如果已被回收则返回null
     */
    public TextView getView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<TextView> ref = this.viewRef;
        // Reads the reference once, so the null check and the result use the same value.
        TextView view = ref == null ? null : ref.get();
        // 耗时统计，阈值极大，实际不会输出
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012576L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
