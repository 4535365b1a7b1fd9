/*
 * Builds the ordered list of tab pages for the main screen and passes it to the presenter's view.
 * The home style comes in as the argument, and the presenter and source type are fixed at
 * construction. Nothing is built when the presenter returns no view. Each tab wraps a new fragment
 * in a FragmentState and gets a tag, two parsed colours in position and tabIndex, and selected and
 * unselected icons in count and offset. Tabs are appended in order: a home tab, an optional video
 * tab, then fuli and mine.
 */
package com.syvetor.drama.main

import android.graphics.Color

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment

import kotlin.Function1

import unnamed.AppUtils2
import unnamed.ChannelManager
import unnamed.FragmentState
import unnamed.StringDecoder

internal class RequestTabLambda(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : Function1<Int, Unit> {
    override fun invoke(homeStyle: Int): Unit {
        val dramaMainView = presenter.getNewUserView()
        dramaMainView?.let {
            val tabPageBeans = ArrayList<FragmentState>()
            // Source type 2 always uses the KS home fragment and ignores homeStyle, so sourceType
            // 2 with homeStyle 4 still gets a home tab and never calls
            // fetchLotteryWithdrawVersion.
            if (sourceType == 2) {
                val homeTab = FragmentState(DramaKSHomeFragment())
                homeTab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                homeTab.selected = true
                // Color.parseColor throws IllegalArgumentException for text it cannot read as a
                // colour, which ends the whole build before showTabPage runs.
                homeTab.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.tabIndex =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.count = R.drawable.drama_main_tab_icon_home_selected
                homeTab.offset = R.drawable.drama_main_tab_icon_home_unselected
                tabPageBeans.add(homeTab)
            } else {
                // Style 4 adds no home tab here. It hands this same list to
                // RequestTabFragmentCallback and keeps appending to it. With a non-matching
                // channel, only fuli and mine are appended synchronously before showTabPage gets
                // the list.
                if (homeStyle == 4) {
                    DataCenter.getInstance()
                        .fetchLotteryWithdrawVersion(RequestTabFragmentCallback(tabPageBeans))
                } else if (homeStyle == 5) {
                    // Style 5 picks the B home fragment, and every other style falls through to
                    // DramaHomeFragment.
                    val homeTab = FragmentState(DramaHomeFragmentB())
                    homeTab.tag =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    homeTab.selected = true
                    homeTab.position = Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    homeTab.tabIndex = Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    homeTab.count = R.drawable.drama_main_tab_icon_home_selected
                    homeTab.offset = R.drawable.drama_main_tab_icon_home_unselected
                    tabPageBeans.add(homeTab)
                } else {
                    val homeTab = FragmentState(DramaHomeFragment())
                    homeTab.tag =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    homeTab.selected = true
                    homeTab.position = Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    homeTab.tabIndex = Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    homeTab.count = R.drawable.drama_main_tab_icon_home_selected
                    homeTab.offset = R.drawable.drama_main_tab_icon_home_unselected
                    tabPageBeans.add(homeTab)
                }
            }

            // The video tab exists only when the app channel equals the decoded string, and it
            // sits between the home tab and fuli.
            val channel = ChannelManager.getChannel(AppUtils2.getApplication())
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                // A null navigation result throws NullPointerException, and a result that is not a
                // LayoutBaseFragment fails the cast with ClassCastException.
                val videoFragment = (ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as LayoutBaseFragment
                val videoTab = FragmentState(videoFragment)
                videoTab.tag =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                videoTab.position =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                videoTab.tabIndex =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                videoTab.count = R.drawable.drama_main_tab_icon_video_selected
                videoTab.offset = R.drawable.drama_main_tab_icon_video_unselected
                tabPageBeans.add(videoTab)
            }

            // Fuli and mine are added unconditionally, so every run that gets this far ends with
            // these two tabs.
            val fuliTab = FragmentState(DramaFuliFragment())
            fuliTab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fuliTab.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliTab.tabIndex =
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliTab.count = R.drawable.drama_main_tab_icon_tixian_selected
            fuliTab.offset = R.drawable.drama_main_tab_icon_tixian_unselected
            tabPageBeans.add(fuliTab)

            val mineTab = FragmentState(DramaMineFragment())
            mineTab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mineTab.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineTab.tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineTab.count = R.drawable.drama_main_tab_icon_mine_selected
            mineTab.offset = R.drawable.drama_main_tab_icon_mine_unselected
            tabPageBeans.add(mineTab)

            // With sourceType 0, homeStyle 1 and a matching channel, four tabs are shown: home,
            // video, fuli, mine.
            dramaMainView?.showTabPage(tabPageBeans)
        }
    }
}
