package com.syvetor.basis.componentprovider.impl;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.TaskProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMainService;
import com.talratra.guang.debugtools.model.DebugModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Work of the main page on the main thread; the debug page of the business module. */
public class MainService implements IMainService {

    private final TaskProvider tasks;

    public MainService(TaskProvider tasks) {
        this.tasks = tasks;
    }

    private static Runnable runnable(Function0<Unit> task) {
        return task::invoke;
    }

    @Override
    public void post(Function0<Unit> task) {
        tasks.post(runnable(task));
    }

    @Override
    public void postTask(Function0<Unit> task) {
        tasks.post(runnable(task));
    }

    @Override
    public void execute(Function0<Unit> task) {
        tasks.runTask(runnable(task));
    }

    @Override
    public void runTask(Function0<Unit> task) {
        tasks.runTask(runnable(task));
    }

    @Override
    public void runAction(Function0<Unit> task) {
        tasks.runTask(runnable(task));
    }

    @Override
    public DebugModel getDebugModel() {
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        return service == null ? null : service.getDebugModel();
    }
}
