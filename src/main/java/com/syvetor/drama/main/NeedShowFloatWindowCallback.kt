package com.syvetor.drama.main

/**
 * The float window belongs to operate mode 4 (lottery and level withdraw).
 */
class NeedShowFloatWindowCallback(private val callback: (Boolean) -> Unit) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        callback(operateMode == 4)
    }
}
