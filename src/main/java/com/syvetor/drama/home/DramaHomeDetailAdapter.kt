/*
 * Binds drama items into holder rows and keeps an optional shared holder list, given through
 * setPageItemViewHolder, in step with the holders currently bound. Each bind hands the holder the
 * recycler view, a module name built from typeName, a one-based order and the item, then calls its
 * onBind.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.IIi1Ill

class DramaHomeDetailAdapter : BaseQuickAdapter<DramaItem, DramaHomeDetailFragment.DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    @set:JvmName("pageItemViewHolderAssign")
    var pageItemViewHolder: MutableList<DramaHomeDetailFragment.DramaHolderDrama>? = null

    fun setPageItemViewHolder(holders: MutableList<DramaHomeDetailFragment.DramaHolderDrama>?) {
        pageItemViewHolder = holders
    }

    fun setTypeName(name: String?) {
        typeName = name
    }

    @set:JvmName("typeNameAssign")
    var typeName: String? = null

    public override fun convert(holder: DramaHomeDetailFragment.DramaHolderDrama, item: DramaItem?) {
        // Removing before adding keeps each holder in the list only once and moves a rebound
        // holder to the end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.apply {
                setRecyclerView(this@DramaHomeDetailAdapter.recyclerView)
                setModuleName(this@DramaHomeDetailAdapter.typeName + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                // One-based: layout position 0 becomes order 1.
                setModuleOrder(layoutPosition + 1)
                setDramaItem(it)
                // A null typeName reaches onBind as an empty string.
                onBind(it, this@DramaHomeDetailAdapter.typeName ?: "", layoutPosition)
            }
        }
    }

    override fun onViewRecycled(holder: DramaHomeDetailFragment.DramaHolderDrama) {
        super.onViewRecycled(holder)
        // Drops recycled holders so the shared list keeps only holders that are still bound.
        pageItemViewHolder?.remove(holder)
    }
}
