/*
 * Refreshes the presenter's state before dismissing the fragment's ad-loading animation; the
 * loaded flag is ignored.
 */
package com.syvetor.drama.main

class ShowAdLoadingAnimatorCallback(
    private val fragment: DramaMainFragment
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        (fragment.getPresenter() as DramaMainPresenter).refreshState()
        fragment.dismissAdLoadingAnimatorView()
    }
}
