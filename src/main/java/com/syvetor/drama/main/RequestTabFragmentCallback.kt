/*
 * Appends the home tab to a shared, mutable tab list, choosing the fragment by a status code.
 * Status 2 selects DramaHomeFragmentB; any other value, including unknown codes, falls back to
 * DramaHomeFragment. Both branches mark the tab selected, set two colors parsed from decoded text,
 * and use the same home icons. Each call adds one more entry, so repeated calls produce duplicate
 * tabs.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * 获取tab fragment状态回调
 */
class RequestTabFragmentCallback(private val tabs: MutableList<FragmentState>) : (Int) -> Unit {
    override fun invoke(fragmentStatus: Int) {
        when (fragmentStatus) {
            2 -> {
                tabs.add(FragmentState(DramaHomeFragmentB()).apply {
                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    selected = true
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a valid color string.
                    position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The selected icon resource id goes into count and the unselected one into
                    // offset.
                    count = R.drawable.drama_main_tab_icon_home_selected
                    offset = R.drawable.drama_main_tab_icon_home_unselected
                })
            }

            else -> {
                tabs.add(FragmentState(DramaHomeFragment()).apply {
                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    selected = true
                    position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    count = R.drawable.drama_main_tab_icon_home_selected
                    offset = R.drawable.drama_main_tab_icon_home_unselected
                })
            }
        }
    }
}
