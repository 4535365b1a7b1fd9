/*
 * Adds an optional footer row to a grid of drama items held in mDramaList, but only when the
 * config provider reports isShowCaseNumber. checkCaseNumberItemAdd must run after the real items
 * are in the list, because the footer is recognised only by being the last entry.
 * getRecyclerViewItemViewType and the span lookup from getGridLayoutManager both key on that last
 * position, giving it its own view type and a full row. getDramaCaseNumberHolder builds the holder
 * that loads and shows the number.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import unnamed.CaseNumberHelper
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.IIi1Ill

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {

    val mDramaList = mutableListOf<DramaItem>()

    // 需要展示备案号时，在列表末尾追加一个占位项
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getConfigProvider().isShowCaseNumber()) {
            // The appended item is an empty DramaItem; nothing in it marks it as the footer, only
            // its position at the end of the list.
            val dramaItem = DramaItem()
            mDramaList.add(dramaItem)
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        return DramaCaseNumberHolderDrama(view)
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (((ComponentManager.getInstance().getConfigProvider().isShowCaseNumber()))) {
            // 最后一项（备案号）占满整行
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mDramaList.size > 0) {
                        // Example: with spanCount 3 and 10 entries, position 9 spans all 3 columns
                        // and every other position spans 1. If the flag was off when this manager
                        // was built, no lookup is set and the footer takes a single cell.
                        if (mDramaList.size - 1 == position) gridLayoutManager.spanCount else 1
                    } else 1
                }
            }
        }
        return gridLayoutManager
    }

    val holderTypeDefault = 1

    val holderTypeCaseNumber = 2

    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (((ComponentManager.getInstance().getConfigProvider().isShowCaseNumber()))) {
            if (mDramaList.size > 0) {
                // Uses the same last-position rule as the span lookup, so any item appended after
                // the footer would get holderTypeCaseNumber and the footer before it would get
                // holderTypeDefault.
                if (mDramaList.size - 1 == position) holderTypeCaseNumber else holderTypeDefault
            } else holderTypeDefault
        } else holderTypeDefault
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        /**
         * Looked up once per holder on first access; stays null if the inflated layout has no
         * tv_tab view, and the later calls then do nothing.
         */
        val caseNumberTv: TextView? by lazy {
            itemView.findViewById(R.id.tv_tab)
        }

        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)

            // The text and click listener are set inside the callback, so this view changes only
            // once loadCaseNumber delivers the number s.
            CaseNumberHelper.getInstance().loadCaseNumber { s ->
                caseNumberTv?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + s +
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    CaseNumberHelper.getInstance().onCaseNumberClick()
                }
            }
        }
    }
}
