/*
 * Shows a dialog for picking an episode of a drama: episodes are split into pages of 21 behind a
 * tab strip, and a header shows the title, the episode count and the user's ticket count. The
 * companion factories fold caller callbacks into one episode callback, where a null episode means
 * the dialog was cancelled, then build the dialog and call show(). init fills the header from the
 * fields that match the drama's source type and builds one TabEpisodePageFragment per chunk. It
 * then links tabs and pager through TabLayoutMediator and jumps to the tab holding the current
 * episode.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.DramaItem
import unnamed.ListChunker
import unnamed.StringDecoder
import unnamed.VideoStatusEvent

/**
 * The three lambdas are held as plain properties. onEpisodeClickListener receives a picked
 * episode, or null when the dialog is cancelled. onTicketContentClickListener fires when the
 * ticket area is tapped, and onTabChangeClickListener fires on each later tab selection.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Created and attached in init. It stays null until then.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * Listener interface used by the second show overload. It is called when the dialog is
     * cancelled.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Receives the picked episode's episodeIndex, not its list position.
     */
    interface OnSelectEpisodeListener {
        fun onSelectEpisode(position: Int)
    }

    /**
     * Every factory goes through createAndShow, so each one returns a dialog on which show() has
     * already been called.
     */
    companion object {
        /**
         * 选集：选中未锁的集回调集数，选中锁定的集去解锁，取消时回调 [onDismiss]
         */
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onSelect: (Int) -> Unit,
            onUnlock: (DramaItem.Episode) -> Unit,
            onDismiss: () -> Unit
        ): SelectEpisodeDialog {
            // A null episode only comes from the cancel listener set in init, so it maps to
            // onDismiss. A locked episode goes to onUnlock and is not selected. Any other episode
            // passes its episodeIndex to onSelect. Ticket and tab callbacks are left as no-ops.
            return createAndShow(activity, dramaItem, { episode ->
                when {
                    episode == null -> onDismiss()
                    episode.locked -> onUnlock(episode)
                    else -> onSelect(episode.episodeIndex)
                }
            }, {}, {})
        }

        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            dismissListener: OnDismissListener,
            selectListener: OnSelectEpisodeListener,
            progressCallback: DataCenter.GetVideoPlayProgressCallback
        ): SelectEpisodeDialog {
            // Unlike the lambda overload, this one does not check locked. Every non-null episode
            // is reported to selectListener and then to progressCallback, both with its
            // episodeIndex.
            return createAndShow(activity, dramaItem, { episode ->
                if (episode == null) {
                    dismissListener.onDismiss()
                } else {
                    selectListener.onSelectEpisode(episode.episodeIndex)
                    progressCallback.onResult(episode.episodeIndex)
                }
            }, {}, {})
        }

        fun createAndShow(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            return SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener, onTicketContentClickListener, onTabChangeClickListener)
                .apply {
                    show()
                }
        }
    }

    /**
     * Serves prebuilt fragments from tabs. createFragment hands back the fragment stored at that
     * position instead of building a new one.
     */
    class TabsPagerAdapter(
        activity: FragmentActivity,
        var tabs: List<TabItem>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Pairs a tab label with the page fragment shown under that tab.
     */
    class TabItem(
        var title: String,
        var fragment: TabEpisodePageFragment
    )

    /**
     * Runs the whole setup. It styles the window, fills the header, wires the ticket area, builds
     * the tabs, selects the current one, and maps cancel to a null episode.
     */
    @SuppressLint("")
    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context,R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it,false)
        }
        /**
         * id and currentEpisode keep these defaults when dramaSourceType is neither 1 nor 3, and
         * the title and description are then left unset.
         */
        var id = "";//当前剧集的id
        var currentEpisode = 1
        var tvDramaTitle = findViewById<TextView>(R.id.drama_title)
        var tvVideoDesc = findViewById<TextView>(R.id.drama_episode_total)
        var tvTicketCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val ticketGroup = findViewById<Group>(R.id.g_tickect)
        var tvMineDesc: TextView? = findViewById<TextView>(R.id.drama_mine_desc)
        tvMineDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var tvMoreTicketDesc = findViewById<TextView>(R.id.tv_more_tickect_desc)
        tvMoreTicketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        when{
            // For type 1, the text layout depends on gzdpStatus: at 0 the count comes before the
            // decoded suffix, otherwise the decoded prefix comes first and 集 follows.
            // currentEpisode is taken from totalCount.
            dramaItem.dramaSourceType == 1 ->{
                tvDramaTitle?.text = dramaItem.name
                if(dramaItem.gzdpStatus == 0){
                    tvVideoDesc?.text = "${dramaItem.episodeCount}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }else{
                    tvVideoDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.episodeCount}集"
                }
                id = dramaItem.dramaId
                currentEpisode = dramaItem.totalCount
            }
            dramaItem.dramaSourceType == 3 ->{
                tvDramaTitle?.text = dramaItem.gzZpDrama.dramaName
                tvVideoDesc?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                id =  dramaItem.gzZpDrama.dramaId
                currentEpisode =  dramaItem.gzZpDrama.current
            }
        }
        /**
         * The dialog closes and the caller is notified before the VideoStatusEvent is posted. The
         * route opened in openFuLiPage passes the value given by that callback, a decoded
         * separator and this drama's id.
         */
        findViewById<View>(R.id.ticket_content)?.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
                onTicketContentClickListener.invoke()
                EventBus.getDefault().post(VideoStatusEvent(1))
                DramaRouterPath.openFuLiPage {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
                        .navigation()
                }
            }
        })
        /**
         * The ticket group is shown only when the callback reports normal mode, and is hidden with
         * GONE otherwise.
         */
        OperateModeUtil.getInstance().isOperateModeWeakNetEarn { isNormalMode ->
            ticketGroup?.visibility = if (isNormalMode) View.VISIBLE else View.GONE
        }

        //获取奖券数
        DataCenter.getInstance().requestUserMovieTicket { ticketCount ->
            tvTicketCount?.text = ticketCount.toString()
        }

        /**
         * Counts the chunks whose last episodeIndex is below currentEpisode. Example: episodes
         * 1–50 split into 1-21, 22-42 and 43-50. With currentEpisode 30, only 21 < 30, so the
         * count is 1 and tab 22-42 is chosen. The count matches the right tab only when the chunks
         * ascend by episodeIndex.
         */
        var selectTabPosition = 0
        val chunkList = ListChunker.chunked(dramaItem.episodes, 21)
        val tabItemList = mutableListOf<TabItem>()
        chunkList.forEachIndexed{ _, episodes ->
            var title = ""
            val startIndex = episodes.get(0).episodeIndex
            val endIndex = episodes.get(episodes.size - 1).episodeIndex
            // A single-episode chunk is labelled with just its index, not a range.
            if (episodes.size > 1) {
                //21个为一组
                title = "$startIndex-$endIndex"
            } else {
                //最后一组
                title = "$startIndex"
            }
            if (endIndex < currentEpisode) {
                //选中当前集数所对应的tab
                selectTabPosition++
            }
            // Every page gets the same currentEpisode. A click on any page first calls
            // dismissNoAnimation and then forwards the episode.
            val tabPageFragment = TabEpisodePageFragment().apply {
                setEpisodes(episodes.toMutableList())
                setCurrentIndex(currentEpisode)
                setOnItemClickListener { episode ->
                    dismissNoAnimation()
                    onEpisodeClickListener(episode)
                }
            }
            tabItemList!!.add(TabItem(title, tabPageFragment))
        }

        val tabsPagerAdapter = TabsPagerAdapter(activity, tabItemList)
        viewPager?.adapter = tabsPagerAdapter

        /**
         * Each tab inflates the custom layout that updateTabTextView expects. It is styled as
         * selected only if its position equals selectTabPosition, and long presses are consumed.
         */
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, position == selectTabPosition)
            tab.text = tabItemList.get(position).title
            tab.view.setOnLongClickListener { true }
            tab.view.setOnClickListener {
            }
        }

        tabLayoutMediator!!.attach()

        /**
         * Posted so the jump happens after the pager is laid out. The listener is registered only
         * after the jump is requested, and from then on it restyles tabs and reports each
         * selection through onTabChangeClickListener.
         */
        viewPager.post {
            viewPager.setCurrentItem(selectTabPosition)
           tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
               override fun onTabSelected(tab: TabLayout.Tab?) {
                   if (tab != null) {
                       updateTabTextView(tab, true)
                   }
                   onTabChangeClickListener.invoke()
               }

               override fun onTabUnselected(tab: TabLayout.Tab?) {
                   if (tab != null) {
                       updateTabTextView(tab, false)
                   }
               }

               override fun onTabReselected(tab: TabLayout.Tab?) {

               }
           })
        }

        /**
         * Cancelling, for example with back or an outside tap, reports a null episode, which both
         * show overloads treat as a dismissal.
         */
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    /**
     * Requires the tab's custom view to contain android.R.id.text1 and R.id.under_line, otherwise
     * the non-null assertions or casts throw. A selected tab gets bold text and a visible
     * underline. An unselected tab gets normal text and an INVISIBLE underline, which still takes
     * up its space.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            //选中状态的字体样式和颜色
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line) as View
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.setVisibility(View.VISIBLE)
        } else {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line) as View
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The dialog slides up on entry and slides down on exit, using the AnimationHelper factories.
     */
    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpAnimation(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownAnimation(context)
    }
}
