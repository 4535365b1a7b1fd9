/*
 * Small helpers that detach a view from its parent and switch it between visible and gone. They
 * accept null views and skip any change that would have no effect.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /**
     * The method does nothing for a null view or a view with no parent. Otherwise it casts the
     * parent to ViewGroup, so the parent must be a ViewGroup.
     */
    public static void removeView2(View view) {
        long startTime = System.currentTimeMillis();
        if (view == null || view.getParent() == null) {
            long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
            if (jCurrentTimeMillis > 1716202012519L) {
                System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis2 > 1716202012519L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void show(View view) {
        long startTime = System.currentTimeMillis();
        // 0 is View.VISIBLE. The visibility is set only when it differs, so an already visible
        // view is left untouched.
        if (view != null && view.getVisibility() != 0) {
            view.setVisibility(0);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012519L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long startTime = System.currentTimeMillis();
        // 8 is View.GONE, which also takes the view out of layout, unlike INVISIBLE. A view that
        // is already gone is left unchanged.
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012519L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
