package com.syvetor.basis.componentprovider.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.componentprovider.TaskProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Main-thread and background work, plus three gates that hold work back: until the app's start is done
 * (runWhenReady), until the user agreed to the privacy policy (runWhenInitAllowed), and until the app is
 * in the foreground (requestPopupPermissionAfterForeground).
 */
public class DefaultTaskProvider implements TaskProvider {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(4, new java.util.concurrent.ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "component-task-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final List<Runnable> waitingReady = new ArrayList<>();
    private final List<Runnable> waitingInit = new ArrayList<>();
    private final List<Runnable> waitingForeground = new ArrayList<>();
    private boolean ready;
    private boolean initAllowed;
    private boolean foreground = true;

    @Override
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public void runTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    @Override
    public void runWhenReady(Runnable task) {
        synchronized (waitingReady) {
            if (!ready) {
                waitingReady.add(task);
                return;
            }
        }
        runTask(task);
    }

    @Override
    public void setReady() {
        runAll(waitingReady, () -> ready = true);
    }

    @Override
    public boolean isInitAllowed() {
        synchronized (waitingInit) {
            return initAllowed;
        }
    }

    @Override
    public void runWhenInitAllowed(Context context, Runnable task) {
        synchronized (waitingInit) {
            if (!initAllowed) {
                waitingInit.add(task);
                return;
            }
        }
        runTask(task);
    }

    @Override
    public void setInitAllowed() {
        runAll(waitingInit, () -> initAllowed = true);
    }

    @Override
    public void requestPopupPermissionAfterForeground(Runnable task) {
        synchronized (waitingForeground) {
            if (!foreground) {
                waitingForeground.add(task);
                return;
            }
        }
        runTask(task);
    }

    @Override
    public void setForeground(boolean foreground) {
        if (foreground) {
            runAll(waitingForeground, () -> this.foreground = true);
        } else {
            synchronized (waitingForeground) {
                this.foreground = false;
            }
        }
    }

    @Override
    public Executor getExecutor() {
        return pool;
    }

    /** Opens a gate under its lock and runs on the main thread what waited at it. */
    private void runAll(List<Runnable> waiting, Runnable open) {
        List<Runnable> tasks;
        synchronized (waiting) {
            open.run();
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : tasks) {
            runTask(task);
        }
    }
}
