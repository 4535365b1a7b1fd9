/*
 * Writes a countdown value into the TextView held by the base class through a format string, and
 * hides that view once the value is negative.
 */
package unnamed;

import android.widget.TextView;

/**
 * 可见性控制器，负责处理倒计时文本展示逻辑。
 */
public class CountdownPresenter extends WeakTextHolder {
    public CountdownPresenter(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int time) {
        long t0 = System.currentTimeMillis();
        TextView view = getView();
        if (view != null) {
            view.setText(String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), time));
        }
        // A negative time is still formatted into the text before the view is hidden.
        if (time < 0) {
            ViewUtils.hide(view);
        }
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012576L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
}
