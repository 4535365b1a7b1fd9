/*
 * Reports a module exposure to DramaTracker once, when this RecyclerView holder's item view is
 * fully on screen. onBind, onResume and onScrollStop all call trackModuleShow. That method queues
 * a check which first asks the LinearLayoutManager whether the position is in its visible range,
 * then compares the item view's visible rect with its measured height. The check needs
 * recyclerView, dramaItem, moduleName and moduleOrder set first. After the first report the flag
 * blocks all later ones, and no code here sets it back to true.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @set:JvmName("recyclerViewAssign")
    var recyclerView: RecyclerView? = null

    //是否回调onBind的时候埋点模块，默认触发，曝光成功后设置为false
    private var callOnBindTrackModuleShow = true

    /**
     * 数据
     */
    @set:JvmName("dramaItemAssign")
    var dramaItem: DramaItem? = null

    /**
     * 参数埋点,模块名
     */
    @set:JvmName("moduleNameAssign")
    var moduleName: String? = null

    /**
     * 参数埋点,模块的次序
     */
    @set:JvmName("moduleOrderAssign")
    var moduleOrder = 0

    // setters in the form the adapters call them
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setDramaItem(dramaItem: DramaItem?) {
        this.dramaItem = dramaItem
    }

    fun setModuleName(moduleName: String?) {
        this.moduleName = moduleName
    }

    fun setModuleOrder(moduleOrder: Int) {
        this.moduleOrder = moduleOrder
    }

    open fun onBind(item: DramaItem, position: Int) {
        // Stored before tracking so that the queued check sees the item being bound.
        dramaItem = item
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * Each call queues its own check. Several checks can be waiting at once, but the first one
     * that reports clears the flag, so the rest return early.
     */
    fun trackModuleShow() {
        //在主线程进行
        itemView.post {
            if (!callOnBindTrackModuleShow || dramaItem == null || !checkViewFullVisible()) {
                return@post
            }
            //根据屏幕可见性判断是否可以曝光
            if (checkViewFullVisible()) {
                DramaTracker.trackModuleShow(dramaItem, moduleName, moduleOrder)
            }
            callOnBindTrackModuleShow = false
        }
    }

    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        //针对视图可见性作出判断，只有View完全可见才可以曝光
        val rectVisible = itemView.getLocalVisibleRect(rect)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rectVisible
        if (rectVisible) {
            rect.height()
            //如果itemView距离屏幕的底部的高度 < itemView的高度，说明itemView未完全展示，不能埋点
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val itemViewHeight = itemView.measuredHeight
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + itemViewHeight
            // Only the bottom edge is compared. With a height of 300, a visible bottom of 300
            // passes and a bottom of 200 fails. A view clipped at the top still passes. A height
            // of 0, as for an unmeasured view, fails.
            if (itemViewHeight > 0 && rect.bottom >= itemViewHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 判断itemView是否在布局可见
     */
    fun checkViewInListVisible(): Boolean {
        // With no RecyclerView set the item counts as hidden, so no exposure is reported until
        // setRecyclerView is called.
        val recyclerView1 = recyclerView ?: return false
        val topPosition: Int
        val bottomPosition: Int
        //必须是LinearLayoutManager
        val layoutManager = recyclerView1.layoutManager
        if (layoutManager is LinearLayoutManager) {
            topPosition = layoutManager.findFirstVisibleItemPosition()
            bottomPosition = layoutManager.findLastVisibleItemPosition()
        } else {
            // GridLayoutManager subclasses LinearLayoutManager and passes this check. Any other
            // manager makes every holder count as hidden.
            return false
        }
        val layoutPosition = layoutPosition
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topPosition
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottomPosition
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
        // -1 is RecyclerView.NO_POSITION, returned for a holder with no current layout position.
        // With a visible range of 3 to 7, position 5 passes. Position 2 passes through the bottom
        // > position branch, and position 9 fails.
        return if (layoutPosition == -1) {
            false
        } else if (bottomPosition > layoutPosition) {
            //请注意，findLastVisibleItemPosition不一定完全可见，此处加上判断条件
            //bottomPosition大于layoutPosition，说明item已经滑过去
            //当bottomPosition大于layoutPosition时，代表layoutPosition对应的item包括以上，已经可以见
            true
        } else if (layoutPosition in topPosition..bottomPosition) {
            //如果布局有效且在可见范围内
            true
        } else false
    }
}
