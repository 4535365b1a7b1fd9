package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 宿主销毁时把自己从 {@link Lifecycle} 上移除的观察者
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        onLifecycleEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            Lifecycle target = lifecycle != null ? lifecycle : source.getLifecycle();
            target.removeObserver(this);
            lifecycle = null;
        }
    }

    /** 宿主的生命周期事件 */
    protected abstract void onLifecycleEvent(@NonNull Lifecycle.Event event);
}
