/*
 * Shows a drama's episodes as a three-column grid in which each cell's background and title color
 * depend on whether it is the current episode, whether the user counts as a member, and whether
 * the episode is locked. Callers set episodes, currentIndex and onItemClickListener. These are
 * read only inside the DataCenter.refreshDramaCache callback, which builds the adapter and
 * attaches it together with the layout manager and spacing. A tap looks up the episode at the
 * tapped position in episodes and passes it to onItemClickListener.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    fun setOnItemClickListener(value: ((dramaEpisode: DramaItem.Episode?) -> Unit)?) {
        onItemClickListener = value
    }

    @set:JvmName("onItemClickListenerAssign")
    var onItemClickListener: ((dramaEpisode: DramaItem.Episode?) -> Unit)? = null
    fun setEpisodes(value: List<DramaItem.Episode>?) {
        episodes = value
    }

    @set:JvmName("episodesAssign")
    var episodes: List<DramaItem.Episode>? = null
    fun setCurrentIndex(value: Int?) {
        currentIndex = value
    }

    @set:JvmName("currentIndexAssign")
    var currentIndex: Int? = null
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    override fun layoutResID(): Int = R.layout.gz_fragment_tab_episode_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // The adapter, decoration and layout manager are created only inside this callback. The
        // isRefresh value becomes the adapter's flag unless one of the user-type checks below
        // passes.
        DataCenter.getInstance().refreshDramaCache { isRefresh ->
            // 本地存有的红包金额
            val localRedPocketAmount = DataCenter.getInstance().redPocketAmount
            // 会员用户是否可用
            val memberUserWhetherItWorks = UserUtil.isUserType1102(localRedPocketAmount) || UserUtil.isUserType1103(
                localRedPocketAmount
            ) || UserUtil.isUserType1107(
                localRedPocketAmount
            ) || UserUtil.isUserType1106(localRedPocketAmount) || UserUtil.isUserType1108(
                localRedPocketAmount
            ) || UserUtil.isUserType1104(
                localRedPocketAmount
            )
            // For example, if isUserType1103 returns true, the adapter gets true whatever
            // isRefresh was; if all six checks fail, the adapter gets isRefresh.
            tabEpisodePageAdapter = if (memberUserWhetherItWorks) {
                TabEpisodePageAdapter(currentIndex, true)
            } else {
                TabEpisodePageAdapter(currentIndex, isRefresh)
            }
            tabEpisodePageAdapter?.setNewData(episodes)
            val spaceDp = R.dimen.gz_dp_8
            // Equal spacing on all four sides, with a span count of 3 that matches the
            // GridLayoutManager below.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtil.toPixelSize(spaceDp),
                    DimenUtil.toPixelSize(spaceDp),
                    DimenUtil.toPixelSize(spaceDp),
                    DimenUtil.toPixelSize(spaceDp)
                )
            )
            // Position indexes episodes directly, which matches the adapter because setNewData
            // received the same list. A null list gives the listener null.
            tabEpisodePageAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }

    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) : BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {

        /**
         * A null item draws nothing. The title is set only when text is non-null. The current
         * episode takes precedence over the member flag, and the locked state is checked only when
         * neither applies.
         */
        public override fun convert(holder: BaseViewHolder, item: DramaItem.Episode?) {
            item ?: return
            (item.text)?.apply {
                holder.setText(R.id.tv_title, this)
            }

            if (item.episodeIndex == currentIndex) {
                holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_select_item)
                holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else if (memberUserWhetherItWorks) {
                holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
            } else {
                // Locked and unlocked items each get a text color parsed from a decoded string and
                // the unlock_item background.
                if (item.locked) {
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                } else {
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                }
            }
        }
    }
}
