/*
 * Displays drama search results in a RecyclerView and keeps a list of the holders currently in
 * use, so page-level resume and scroll-stop events reach each visible row. Results enter through
 * setNewData or clearData, which change mList in place and refresh the whole list. Holders are
 * registered when created, moved to the end of the list on each bind, and dropped when recycled.
 * The search key, highlight flag and module name are read during each bind, while recyclerView is
 * handed to a holder only when it is created, so it must be set before the first holders exist.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {
    private var mList = mutableListOf<DramaItem>()
    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the explicit
     * setNeedSpannableString below; the same holds for the other three properties.
     */
    @set:JvmName("needSpannableStringAssign")
    var needSpannableString = false
    @set:JvmName("mSearchKeyAssign")
    var mSearchKey = ""
    @set:JvmName("recyclerViewAssign")
    var recyclerView: RecyclerView? = null
    @set:JvmName("adapterModuleNameAssign")
    var adapterModuleName = ""

    // setters in the form the search page calls them
    fun setNeedSpannableString(need: Boolean) {
        needSpannableString = need
    }

    fun setMSearchKey(key: String) {
        mSearchKey = key
    }

    fun setRecyclerView(view: RecyclerView?) {
        recyclerView = view
    }

    fun setAdapterModuleName(name: String) {
        adapterModuleName = name
    }
    /**
     * Receives onResume and onScrollStop; a holder appears at most once because binding removes it
     * before adding it again.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()//搜索结果的itemView

    /**
     * Notifies only when something was removed, so clearing an empty list causes no redraw.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    var recyclerViewOnScrollStateChangedLastState = -1

    fun onResume() {
        pageItemViewHolder.forEach { it.onResume() }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach { it.onScrollStop() }
    }

    /**
     * Always notifies, even when both the old and new lists are empty.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) mList.clear()
        if (newList.isNotEmpty()) mList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val item = mList[position]
        item?.let {
            holder.onBind(it, position)
            // Removing first keeps one entry per holder and moves a rebound holder to the end.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        return SearchHolderDrama(itemView).also {
            pageItemViewHolder.add(it)
            // Holders keep the recyclerView value they were given here; setting it on the adapter
            // later does not reach holders that already exist.
            it.setRecyclerView(recyclerView)
        }
    }

    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        // A recycled holder is no longer bound to an item, so it stops receiving the page events.
        pageItemViewHolder.remove(holder)
    }

    companion object {}

    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            setModuleName(adapterModuleName)
            // The order is 1-based, so position 0 becomes 1; the click tracking and play screen
            // get the same number.
            setModuleOrder(position + 1)
            MediaLoader.loadImageSimple(itemView.context, coverRiv, item.getBannerUrl())
            val title = item.getName()
            if (needSpannableString) {
                // Only the first match is coloured: with title "ab ab" and key "ab", the span
                // covers characters 0 to 2.
                val index = title.indexOf(mSearchKey)
                if (index == -1) {
                    titleTv.text = title
                } else {
                    val spannable = SpannableString(title)
                    // The colour comes from a decoded string, and with SPAN_EXCLUSIVE_INCLUSIVE
                    // any text inserted at the span's end also takes it.
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ))),
                        index,
                        index + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannable
                }
            } else {
                titleTv.text = title
            }
            val desc = item.getDisplayTitle()
            // The display title is replaced by the name whenever it contains the decoded marker.
            descTv.text =
                if (desc.contains(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))) {
                    item.getName()
                } else {
                    item.getDisplayTitle()
                }

            // Status 0 uses one decoded label, and any other status appends the episode count to a
            // second label.
            val state = if (item.getStatus() == 0) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + item.getEpisodeCount() + ""
            }
            // For count 30 and a status other than 0, this gives 30, then the decoded separator,
            // then the label followed by 30 again.
            totalNoTv.text = "${item.getEpisodeCount()}${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}$state"
            // Each bind sets a new listener that captures this item and position; the click is
            // tracked before the play screen opens with the search key.
            itemView.setOnClickListener {
                DramaTracker.trackClick(item, adapterModuleName, position + 1)
                it?.let { view ->
                    DramaPlayActivity.startDramaPlay(item.getDramaId(), adapterModuleName, position + 1, mSearchKey, view.context)
                }
            }
        }
    }
}
