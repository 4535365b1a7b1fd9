package com.syvetor.basis.componentprovider;

import android.content.Context;
import java.util.concurrent.Executor;

/** Work queues: the main thread, a background pool, and work held until the app's start allows it. */
public interface TaskProvider {

    /** Queues the task on the main thread. */
    void post(Runnable task);

    /** Runs the task on the main thread: at once when already there. */
    void runTask(Runnable task);

    /** Runs the task once the app's start is done. */
    void runWhenReady(Runnable task);

    void setReady();

    boolean isInitAllowed();

    /** Runs the task once the user has agreed to the privacy policy. */
    void runWhenInitAllowed(Context context, Runnable task);

    void setInitAllowed();

    /** Runs the task once the app is in the foreground again. */
    void requestPopupPermissionAfterForeground(Runnable task);

    void setForeground(boolean foreground);

    /** Background pool. */
    Executor getExecutor();
}
