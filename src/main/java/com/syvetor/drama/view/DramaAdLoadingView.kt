/*
 * A loading overlay that spins a light image and fills a progress bar once it is attached to a
 * window. After a two-second delay it checks the user type to decide whether to request a pair of
 * splash ads through ACompareLoadCenter. The outcome reaches the host only through resultCallback,
 * which must be set before the delayed load runs. True means an ad loaded or the 1105 type skipped
 * loading. False means there is no activity, an unlisted user type, an empty ad id or an ad error.
 * AdLoadCallback reports back through cancelAnimators and finished.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.SplitDoubleParser
import unnamed.StringDecoder

class DramaAdLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes:Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * inflate with attachToRoot true returns the given root, so this holds this FrameLayout
     * itself, and the lazy lookups below search its inflated children.
     */
    private lateinit var rootView: View

    private val lightIv: ImageView?  by lazy {
        rootView.findViewById(R.id.light_iv)
    }

    private val progressBar: ProgressBar?  by lazy {
        rootView.findViewById(R.id.progress_bar)
    }

    private var rotateAnimator:ValueAnimator? = null

    private var progressAnimator:ValueAnimator? = null

    private val descTv: TextView? by lazy {
        rootView.findViewById(R.id.desc_tv)
    }

    /**
     * The last applied angle in degrees, from 0 up to 360.
     */
    private var currentRotation:Float = 0f

    /**
     * The fill time of the progress bar in milliseconds. It is read only when the progress
     * animator is first created.
     */
    private var progressDuration: Long = 4000

    private var resultCallback:((isSuccess:Boolean)->Unit)? = null

    /**
     * AdLoadCallback sets this on the first load or error result, so later load or error events
     * don't call resultCallback again. Nothing here resets it.
     */
    internal var finished = false


    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // consume clicks on the loading overlay
        rootView.setOnClickListener {

        }

        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun startAnimations(){
        // decoded message, result unused
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    private fun startRotation(){
        // The animator is built once and reused. start() on an existing animator restarts it from
        // the beginning, for example when the view is attached again.
        if(rotateAnimator == null){
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f)
            rotateAnimator?.interpolator = LinearInterpolator()
            rotateAnimator?.addUpdateListener {
                val value = it.animatedValue as Float
                // The fraction from 0 to 1 maps to degrees, so 0.25 gives 90f: one full turn every
                // 2000 ms, repeated without end.
                currentRotation = value * 360f
                // Rotation is set only when the angle differs from the current one, which skips
                // redundant view updates.
                if(lightIv?.rotation != currentRotation){
                    lightIv?.rotation = currentRotation
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${currentRotation}"
                }

            }
            rotateAnimator?.duration = 2000
            rotateAnimator?.repeatCount = ValueAnimator.INFINITE
        }
        rotateAnimator?.start()
    }

    private fun startProgressAnimation(){
        if(progressAnimator == null){
            // The bar counts from 0 to 100 linearly over progressDuration. With 4000 ms it reaches
            // 50 after about 2000 ms, which is around when the delayed ad load starts.
            progressAnimator = ValueAnimator.ofInt(0, 100)
            progressAnimator?.interpolator = LinearInterpolator()
            progressAnimator?.addUpdateListener {
                val bar = progressBar
                if(bar != null){
                    val progress = it.animatedValue as Int
                    if(progress != bar.progress){
                        bar.progress = progress
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progress}"
                    }
                }

            }
            progressAnimator?.duration = progressDuration
        }
        progressAnimator?.start()
    }

    /**
     * This is called on detach and from AdLoadCallback when an ad loads. The animators are
     * cancelled but kept, so the next start reuses them.
     */
    internal fun cancelAnimators(){
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    private fun getActivity():Activity?{
        // The view's context may be a wrapper rather than an Activity. In that case ActivityUtils
        // tries to resolve the Activity behind it, and the result may still be null.
        var activity:Activity? = if(context is Activity){
            context as Activity
        }else null
        if(activity == null){
            activity = ActivityUtils.getActivityByContext(context)
        }
        return activity
    }

    fun setResultCallback(callback:((isSuccess:Boolean)->Unit)?){
        this.resultCallback = callback
    }

    fun getResultCallback():((isSuccess:Boolean)->Unit)?{
        return resultCallback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // Each attach schedules another load after 2000 ms. The posted task is not cancelled in
        // onDetachedFromWindow, so it can run after the view has left the window.
        MainThreadPoster.postDelayed({
            loadAndShowNewUserAd(getActivity())
        }, 2000)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    private fun loadAndShowNewUserAd(activity:Activity?){
        // Without an activity no ad request can be built, so failure is reported at once, and
        // finished is left untouched.
        if(activity == null){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            getResultCallback()?.invoke(false)
            return
        }
        // The user type arrives asynchronously. Only the types listed below go on to fetch the ad
        // config; every other type reports false.
        DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideTest ->
            when{
                UserUtil.isUserType1001(withdrawGuideTest)
                        || UserUtil.isUserType1002(withdrawGuideTest)
                        || UserUtil.isUserType1107(withdrawGuideTest)
                        || UserUtil.isUserType1105(withdrawGuideTest)
                        || UserUtil.isUserType1003(withdrawGuideTest)
                        || UserUtil.isUserType1004(withdrawGuideTest)
                        || UserUtil.isUserType1005(withdrawGuideTest)
                        || UserUtil.isUserType5(withdrawGuideTest)
                        || UserUtil.isUserType6(withdrawGuideTest)
                        || UserUtil.isUserType8(withdrawGuideTest)->{
                    DataCenter.getInstance().getFastAdConfig {
                        val normalSplashId: String
                        val goldNormalSplashId: String
                        val loadRadio: Double
                        when{
                            // Both branches compute loadRadio the same way, from segment 0 of
                            // rewardVideoEcpmDiscount; only the ad ids assigned differ.
                            UserUtil.isUserType1002(withdrawGuideTest) ||
                                    UserUtil.isUserType1107(withdrawGuideTest)||
                                    UserUtil.isUserType1003(withdrawGuideTest) ->{
                                normalSplashId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                goldNormalSplashId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // The config may be null, and the nullable value is passed to
                                // parseSegment as it is.
                                loadRadio = SplitDoubleParser.parseSegment(it?.rewardVideoEcpmDiscount, 0)
                            }
                            else ->{
                                normalSplashId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                goldNormalSplashId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                loadRadio = SplitDoubleParser.parseSegment(it?.rewardVideoEcpmDiscount, 0)
                            }
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRadio
                        // The 1105 type passes the type check and waits for the config, but it
                        // reports success without building any ad request.
                        if(UserUtil.isUserType1105(withdrawGuideTest)){
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            getResultCallback()?.invoke(true)
                            return@getFastAdConfig
                        }
                        // The request needs both ids as map keys, so an empty id ends the load
                        // with failure.
                        if(normalSplashId.isEmpty() || goldNormalSplashId.isEmpty()){
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            getResultCallback()?.invoke(false)
                            return@getFastAdConfig
                        }

                        // The normal id gets weight 1.0 and the gold id gets loadRadio, so a
                        // loadRadio of 0.8 gives 1.0 and 0.8. If the two ids are equal, the second
                        // put overwrites the first and leaves one entry weighted loadRadio.
                        ACompareLoadCenter.LoadRequest().apply {
                            states = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Weight>().also {
                                it[normalSplashId] = ACompareLoadCenter.LoadRequest.Weight().apply {
                                    value = 1.0
                                }
                                it[goldNormalSplashId] = ACompareLoadCenter.LoadRequest.Weight().apply {
                                    value = loadRadio
                                }
                            }

                            this.activity = activity
                            // The listener holds the request itself, so onAdClosed can later open
                            // and remove that same request.
                            this.listener = AdLoadCallback(this@apply, this@DramaAdLoadingView)
                        }.let {
                            ACompareLoadCenter.getInstance().startLoad(it)
                        }
                    }
                }else -> {
                    // Unlisted user types skip the config fetch entirely and report failure.
                    getResultCallback()?.invoke(false)
                }
            }
        }
    }
}
