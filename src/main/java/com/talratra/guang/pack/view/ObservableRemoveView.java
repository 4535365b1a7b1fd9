package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的占位 View：所在容器被移出窗口时通知监听者
 */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OnRemoveListener listener = removeListener;
        if (listener != null) {
            listener.onRemove();
        }
    }
}
