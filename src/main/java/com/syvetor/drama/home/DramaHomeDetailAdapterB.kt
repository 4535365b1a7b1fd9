/*
 * Binds drama items into the B holder layout and keeps an optional shared holder list in step with
 * the bound holders. Each bind sets the recycler view, a module name from typeName, a one-based
 * row order and the item on the holder. It then calls onBind with typeName and typeOrder, using
 * defaults when either was never set.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.IIi1Ill

class DramaHomeDetailAdapterB : BaseQuickAdapter<DramaItem, DramaHomeDetailFragmentB.DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {

    @set:JvmName("pageItemViewHolderAssign")
    var pageItemViewHolder: MutableList<DramaHomeDetailFragmentB.DramaHolderBDrama>? = null

    fun setPageItemViewHolder(holders: MutableList<DramaHomeDetailFragmentB.DramaHolderBDrama>?) {
        pageItemViewHolder = holders
    }

    fun setTypeName(name: String?) {
        typeName = name
    }

    /**
     * Accepts null; a null order is later passed to the holder as -1.
     */
    fun setTypeOrder(order: Int?) {
        typeOrder = order
    }

    @set:JvmName("typeNameAssign")
    var typeName: String? = null

    @set:JvmName("typeOrderAssign")
    var typeOrder: Int? = null

    public override fun convert(holder: DramaHomeDetailFragmentB.DramaHolderBDrama, item: DramaItem?) {
        // Remove then add, so a holder appears once and a rebound holder moves to the end of the
        // list.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.apply {
                setRecyclerView(this@DramaHomeDetailAdapterB.recyclerView)
                setModuleName(this@DramaHomeDetailAdapterB.typeName + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                // Example: the row at layout position 2 gets module order 3, whatever typeOrder
                // is.
                setModuleOrder(layoutPosition + 1)
                setDramaItem(it)
                // Defaults: a null typeName becomes an empty string and a null typeOrder becomes
                // -1.
                onBind(it, this@DramaHomeDetailAdapterB.typeName ?: "", this@DramaHomeDetailAdapterB.typeOrder ?: -1, layoutPosition)
            }
        }
    }

    override fun onViewRecycled(holder: DramaHomeDetailFragmentB.DramaHolderBDrama) {
        super.onViewRecycled(holder)
        // Keeps the shared list limited to holders that have not been recycled.
        pageItemViewHolder?.remove(holder)
    }
}
