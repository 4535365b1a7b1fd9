/*
 * Shows an ad when the user switches to the DramaFuliFragment or DramaMineFragment tab, at most
 * once per interval. Shared state sits in the companion object: the last show time, the interval
 * (60000 ms unless the fast ad config gives a positive value), the two cached position ids and two
 * one-shot flags. checkShowSwitchAd checks the interval and waits for the target fragment to
 * finish loading, then calls loadA. loadA gets the position ids through getAPosition, builds a
 * weighted LoadRequest and starts it in ACompareLoadCenter. When an ad shows, the time is recorded
 * and preLoadTabSwitchAd loads the next one.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.Constants
import unnamed.StringDecoder

/**
 * The constructor is private, so SingletonHolder.instance is the only instance, and
 * instanceHolder, instance and getInstance() all return it.
 */
class TabSwitchUtil private constructor(){

    companion object{
        //当前是否正在展示切换tab的广告
        private var switchAdEnabled = true;

        /**
         * Starting at 0 makes the gap on the first check the whole epoch time, so that check
         * passes. Only onAdShowed sets this, so a failed load does not start the interval.
         */
        private var lastLoadTime = 0L
        /**
         * If the config reports 45 seconds, this becomes 45000. A missing config or a value of 0
         * or less keeps the 60000 default.
         */
        private var minIntervalMillis = 60000L
        /**
         * An empty string means not yet resolved. getAPosition reuses the cache only when both ids
         * are non-empty.
         */
        private var firstPositionId = ""
        private var secondPositionId = ""
        /**
         * These flags are set once and never cleared in this class, so each fragment gets at most
         * one deferred load callback.
         */
        private var fuliAdRequested = false
        private var mineAdRequested = false

        /**
         * instanceHolder, instance and getInstance() are three ways to reach the same singleton.
         */
        val instanceHolder: TabSwitchUtil = SingletonHolder.instance

        @get:JvmName("instanceValue")
        val instance: TabSwitchUtil
            get() = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): TabSwitchUtil = SingletonHolder.instance

        init {
            // This runs once, when the companion object is first initialised. If the config
            // callback arrives later, earlier checks use the 60000 ms default.
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.instanceHolder.getFastAdConfig {
                // 为Null时使用默认的一分钟间隔
                it?.let {
                    if (it.interactionAdIntervalSec > 0) {
                        minIntervalMillis = (it.interactionAdIntervalSec * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }
    }
    
    object SingletonHolder{
        val instance = TabSwitchUtil()
    }

    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        // Operate modes 1, 4 and 5 give true. getAPosition maps this same set to ad positions.
        OperateModeUtil.instanceHolder.getOperateMode { operateMode ->
            callback(operateMode == 1 || operateMode == 4 || operateMode == 5)
        }
    }

    fun setSwitchAdEnabled(enabled: Boolean) {
        // onAdLoaded reads this flag just before it would open the ad page.
        switchAdEnabled = enabled
    }

    //预加载切换tab的广告
    fun preLoadTabSwitchAd(activity: Activity) {
        // The first id is preloaded through CPOnSPage and the second through
        // ACompareLoadCenter.loadSingle. For an unmapped operate mode, both ids arrive as empty
        // strings.
        getAPosition { firstPosition, secondPosition ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Constants.ADPositionId.SWITCH_TAB_POSITION_ID
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.preload(activity, firstPosition)
            ACompareLoadCenter.instanceHolder.loadSingle(secondPosition, activity)
        }
    }

    /**
     * The interval check comes first. After that, only the two known fragment names act, and any
     * other name does nothing.
     */
    fun checkShowSwitchAd(contextActivity: Activity, currentFragmentName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fragmentMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentFragmentName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // 检查广告展示间隔限制
        val currentTime = System.currentTimeMillis()
        val timeSinceLastLoad = currentTime - lastLoadTime
        // For example, with lastLoadTime 100000 and now 130000, the gap is 30000, which is under
        // 60000, so the call returns without loading.
        if (timeSinceLastLoad < minIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // The match is on the class simple name, so the caller must pass exactly that name.
        when (currentFragmentName) {
            DramaFuliFragment::class.simpleName -> {
                // 检查福利页面是否已加载完成
                if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                    loadA(contextActivity)
                } else {
                    // 如果还没加载完成，设置回调
                    if (!fuliAdRequested){
                        fuliAdRequested = true
                        DramaFuliFragment.whenFragmentLoaded {
                            loadA(contextActivity)
                        }
                    }
                }
            }
            DramaMineFragment::class.simpleName -> {
                // 检查我的页面是否已加载完成
                if (DramaMineFragment.loadFinishFlag.get()) {
                    loadA(contextActivity)
                } else {
                    // 如果还没加载完成，设置回调
                    if (!mineAdRequested){
                        mineAdRequested = true
                        DramaMineFragment.whenFragmentLoaded {
                            loadA(contextActivity)
                        }                    }

                }
            }
        }
    }

    private fun getAPosition(callback: (String, String) -> Unit) {
        // On a cache hit, the callback runs synchronously before this method returns.
        if (firstPositionId.isNotEmpty() && secondPositionId.isNotEmpty()){
            callback(firstPositionId, secondPositionId)
            return
        }
        // Modes 1, 4 and 5 all use SWITCH_TAB_POSITION_ID as the first id. Any other mode returns
        // empty ids without caching them, so the next call asks for the operate mode again.
        OperateModeUtil.instanceHolder.getOperateMode{ operateMode ->
            when(operateMode) {
                1 -> {
                    firstPositionId = Constants.ADPositionId.SWITCH_TAB_POSITION_ID
                    secondPositionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstPositionId, secondPositionId)
                }
                4 -> {
                    firstPositionId = Constants.ADPositionId.SWITCH_TAB_POSITION_ID
                    secondPositionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstPositionId, secondPositionId)
                }
                5 ->{
                    firstPositionId = Constants.ADPositionId.SWITCH_TAB_POSITION_ID
                    secondPositionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstPositionId, secondPositionId)
                }
                else -> {
                    // 未知的操作模式
                    callback("", "")
                }
            }
        }
    }


    /**
     * Starts a combined load over both positions. The ad opens only if onAdLoaded passes its
     * checks.
     */
    private fun loadA(contextActivity: Activity) {
        getAPosition{ firstPosition, secondPosition ->
            var request =  ACompareLoadCenter.LoadRequest()
            request.activity = contextActivity

            // The first position gets value 1.0 and level 1. The second gets value 1.0 and leaves
            // level at its default.
            var cpscrollPage = ACompareLoadCenter.LoadRequest.Weight()
                .also {
                it.value = 1.0
                it.level = 1
            }

            // The map is keyed by position id, so if both ids were equal, the second entry would
            // replace the first one's weight.
            request.states = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Weight>().also {
                it.put(firstPosition, cpscrollPage)
                it[secondPosition] = ACompareLoadCenter.LoadRequest.Weight().also { w ->
                    w.value = 1.0
                }
            }

            var listener = object: AdListener3() {
                override fun onAdShowFailed(error: CodeMessage?) {
                    super.onAdShowFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // The interval is measured from the moment an ad shows, not from when a load
                    // starts.
                    lastLoadTime = System.currentTimeMillis()
                    // Loads the next tab-switch ad right away, so it is ready once the interval
                    // has passed.
                    preLoadTabSwitchAd(contextActivity)
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val currentTime = System.currentTimeMillis()
                    // The interval is checked again here because the load can finish after another
                    // ad has shown and set lastLoadTime.
                    val timeSinceLastLoad = currentTime - lastLoadTime
                    if (timeSinceLastLoad < minIntervalMillis){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    if (switchAdEnabled){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    // Opens the page with the same request whose listener and weights were set up
                    // above.
                    ACompareLoadCenter.instanceHolder.openPage(request)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

            }

            // The listener is attached before startLoad, so load and show events reach the
            // callbacks above.
            request.listener = listener

            ACompareLoadCenter.instanceHolder.startLoad(request)
        }


    }
}
