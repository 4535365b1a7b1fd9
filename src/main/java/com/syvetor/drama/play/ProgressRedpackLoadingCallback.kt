package com.syvetor.drama.play

/**
 * The red envelope's ad has loaded and is about to show: the page's loading goes away.
 */
class ProgressRedpackLoadingCallback(private val activity: DramaPlayActivity) : () -> Unit {

    override fun invoke() {
        activity.hideLoading()
    }
}
