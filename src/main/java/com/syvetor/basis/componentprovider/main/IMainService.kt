package com.syvetor.basis.componentprovider.main

import com.talratra.guang.debugtools.model.DebugModel

/**
 * Runs work of the main page on the main thread. post/postTask always queue the task; execute, runTask and
 * runAction run it at once when already on the main thread. getDebugModel gives the business module's debug page.
 */
interface IMainService {
    fun post(task: () -> Unit)
    fun postTask(task: () -> Unit)
    fun execute(task: () -> Unit)
    fun runTask(task: () -> Unit)
    fun runAction(task: () -> Unit)
    fun getDebugModel(): DebugModel?
}
