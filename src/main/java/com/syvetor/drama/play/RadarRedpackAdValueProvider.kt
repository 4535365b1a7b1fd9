/*
 * Hands the presenter's ad load center value to a receiver callback, and never calls the receiver
 * when that value is null.
 */
package com.syvetor.drama.play

class RadarRedpackAdValueProvider(private val activity: DramaPlayActivity) : ((String) -> Unit) -> Unit {
    /**
     * The cast throws ClassCastException if the presenter is not a DramaPlayPresenter.
     */
    public override fun invoke(receiver: (String) -> Unit) {
        (this.activity.presenter as DramaPlayPresenter).getAdLoadCenterValue()?.let(receiver)
    }
}
