/*
 * Works out two operating-mode codes for the user from strings supplied by DataCenter and caches
 * them in companion-level fields that every instance shares. getOperateMode maps the user mode
 * string to codes 1–5; when that string is empty, it uses membership status instead.
 * getRealOperateMode maps the real mode string to codes 1 and 3–7. Each lookup stores its code
 * through a setter and then delivers it on MainThreadScheduler. Once a field holds a non-zero
 * code, later requests answer from it without asking DataCenter again, while the direct-read
 * helpers report false until a lookup or setter has stored a code.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import unnamed.MainThreadScheduler
import unnamed.StringDecoder

class OperateModeUtil {
    /**
     * 获取运营区间，结果通过回调返回，根据场景使用MODE_ONE等
     */
    fun getOperateMode(function: (Int) -> Unit){
        // A non-zero cached code answers at once, but still through the scheduler, so the callback
        // is posted the same way as a fresh result. The early return also skips the real-mode
        // fetch at the end.
        if(cachedMode != MODE_NONE){
            MainThreadScheduler.delay({
                function.invoke(cachedMode)
            }, false)
            return
        }

        DataCenter.instance.getUserMode  { mode ->
            MainThreadScheduler.delay({
                // Branches are tried top to bottom, so a string containing several decoded markers
                // takes the first one it matches. A non-empty string that matches none falls back
                // to MODE_ONE.
                when {
                    mode.isNullOrEmpty() -> {
                        // A null or empty mode is settled by membership: a member gets MODE_TWO,
                        // anyone else MODE_ONE. Each branch stores the code before invoking the
                        // callback, so a call made from inside the callback finds it cached.
                        DataCenter.instance.isMemberUser {
                            if (it) {
                                setCachedMode(MODE_TWO)
                                function.invoke(MODE_TWO)
                            } else {
                                setCachedMode(MODE_ONE)
                                function.invoke(MODE_ONE)
                            }
                        }
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setCachedMode(MODE_THREE)
                        function.invoke(MODE_THREE)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setCachedMode(MODE_FOUR)
                        function.invoke(MODE_FOUR)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setCachedMode(MODE_FIVE)
                        function.invoke(MODE_FIVE)
                    }
                    else -> {
                        setCachedMode(MODE_ONE)
                        function.invoke(MODE_ONE)
                    }
                }
            }, false)

        }
        // Starts a real-mode lookup with no callback so that realMode gets filled. It is issued
        // right after the user-mode request is sent, not after that result arrives.
        getRealOperateMode()
    }


    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null){
        // Chains the two lookups so the callback receives both codes together, user mode first and
        // real mode second. A null callback still runs both lookups and caches their results.
        getOperateMode { cached -> getRealOperateMode { real -> callback?.invoke(cached, real) } }
    }

    fun isModeFour(operateMode: @OperateMode Int):Boolean{
        return operateMode == MODE_FOUR
    }

    fun isModeFive(operateMode: @OperateMode Int):Boolean{
        return operateMode == MODE_FIVE
    }

    fun isModeOne(operateMode: @OperateMode Int):Boolean{
        return operateMode == MODE_ONE
    }

    /**
     * 真实得运营区间
     */
    fun getRealOperateMode(block:((Int)->Unit)? = null){

        // Same caching rule as the user mode: a stored non-zero code is posted back without
        // calling fetchRealUserMode.
        if(realMode != MODE_NONE){
            MainThreadScheduler.delay({
                block?.invoke(realMode)
            }, false)
            return
        }

        DataCenter.instance.fetchRealUserMode{ mode ->
            MainThreadScheduler.delay({
                // Order decides ties: a string containing both the first and second markers yields
                // MODE_SIX. A null or empty string gives MODE_THREE here, whereas the user-mode
                // lookup falls back on membership in that case.
                when {
                    mode.isNullOrEmpty() -> {
                        setRealMode(MODE_THREE)
                        block?.invoke(MODE_THREE)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setRealMode(MODE_SIX)
                        block?.invoke(MODE_SIX)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setRealMode(MODE_SEVEN)
                        block?.invoke(MODE_SEVEN)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setRealMode(MODE_THREE)
                        block?.invoke(MODE_THREE)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setRealMode(MODE_FOUR)
                        block?.invoke(MODE_FOUR)
                    }
                    mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        setRealMode(MODE_FIVE)
                        block?.invoke(MODE_FIVE)
                    }
                    else -> {
                        setRealMode(MODE_ONE)
                        block?.invoke(MODE_ONE)
                    }
                }
            }, false)
        }
    }

    /**
     * MODE_TWO is produced only by the membership branch of getOperateMode or by a direct
     * setCachedMode call.
     */
    fun isOperateModeVIP(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(it == MODE_TWO) }
    }

    companion object {
        /**
         * Both fields live in the companion, so all instances and the static setters share them; 0
         * (MODE_NONE) means not yet resolved.
         */
        private var cachedMode = MODE_NONE
        private var realMode = MODE_NONE
        const val MODE_FOUR = 4
        const val MODE_FIVE = 5
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_SIX = 6
        const val MODE_SEVEN = 7
        private const val MODE_NONE = 0

        /**
         * Storing any non-zero value here makes the next getOperateMode call skip DataCenter.
         */
        @JvmStatic
        fun setCachedMode(mode: Int) {
            cachedMode = mode
        }

        @JvmStatic
        fun setRealMode(mode: Int) {
            realMode = mode
        }

        @JvmStatic
        fun getRealMode(): Int {
            return realMode
        }

        /**
         * getInstance, instance and instanceHolder all return the single object held by
         * SingletonHolder.
         */
        fun getInstance(): OperateModeUtil {
            return SingletonHolder.getInstance()
        }

        @get:JvmName("instanceValue")
        val instance: OperateModeUtil
            get() = SingletonHolder.getInstance()

        val instanceHolder: OperateModeUtil
            get() = SingletonHolder.getInstance()

    }

    /**
     * Marks Int types as holding one of the MODE_ codes for readers and tools. It is discarded
     * after compilation and checks nothing.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    fun isOperateModeWeakNetEarn(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(isModeOne(it)) }
    }

    /**
     * Both numbered variants pass DataCenter's checkLotteryAndLevelWithdraw result straight
     * through and consult neither mode. Only the unnumbered variant compares the user mode with
     * MODE_THREE.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(function: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdraw { function.invoke(it) }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(function: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdraw { function.invoke(it) }
    }

    fun isOperateModeLotteryAndLevelWithdraw(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(it == MODE_THREE) }
    }

    fun isOperateModeBigCashBack(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(isModeFour(it)) }
    }

    fun isBigCashbackTryOutMode(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(isModeFive(it)) }
    }

    /**
     * Reads realMode without starting a lookup, so this returns false until getRealOperateMode or
     * setRealMode has stored a code.
     */
    fun isRealModeSix() = realMode == MODE_SIX

    fun isRealModeSeven() = realMode == MODE_SEVEN

    // the same checks in the property form some callers read
    @get:JvmName("realModeSixValue")
    val isRealModeSix: Boolean
        get() = isRealModeSix()

    @get:JvmName("realModeSevenValue")
    val isRealModeSeven: Boolean
        get() = isRealModeSeven()

    /**
     * The holder object is initialised on first access, so one OperateModeUtil is created when an
     * accessor first runs.
     */
    private object SingletonHolder {
        private val instance: OperateModeUtil = OperateModeUtil()
        fun getInstance(): OperateModeUtil {
            return instance
        }
    }

    /**
     * Reads the cached user mode without starting a lookup. It returns true only when MODE_FOUR is
     * stored and DataCenter.isReady() also returns true.
     */
    fun isCachedModeFourAndEnabled():Boolean{
        return cachedMode == MODE_FOUR && DataCenter.instance.isReady()
    }

    /**
     * Like the other direct reads, this stays false until getOperateMode or setCachedMode has
     * stored MODE_FIVE.
     */
    fun isCachedModeFive() = cachedMode == MODE_FIVE

    @get:JvmName("cachedModeFiveValue")
    val isCachedModeFive: Boolean
        get() = isCachedModeFive()
}
