/*
 * Shows a stay-or-pay dialog with an expiry time, a price and close, pay and cancel actions, and
 * reports each action through optional Runnable callbacks. The setters store their values in
 * fields and also write them to the TextViews once those are bound. init binds the views,
 * reapplies the stored expiry time and price, fills the fixed labels from decoded strings and
 * wires the clicks. onStart darkens the navigation bar and puts buttonDesc on the confirm view,
 * and show runs onShowCallback after the base show.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder

/**
 * 短剧内部播放页挽留弹窗。
 */
class DramaInnerPlayStayDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /** 过期时间 */
    private var expireTime: String = ""

    /**
     * Picks the title description from the expiry text: the description is cleared when expiryTime
     * equals a decoded marker string and otherwise gets a decoded text. Views that are still null
     * are skipped by the ?. calls, and init makes the same choice again.
     */
    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    /** 立即开通价格 */
    private var openNowPrice: String = ""

    /**
     * Stores the price and writes it to the price view if that view is bound; otherwise init
     * applies the stored value.
     */
    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    /** 按钮描述，在 onStart 时显示 */
    private var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Only stores the text; onStart is the one step that copies it onto the confirm view.
     */
    fun setButtonDesc(buttonDesc: String) {
        this.buttonDesc = buttonDesc
    }

    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null

    /** 关闭回调 */
    var onCloseCallback: Runnable? = null
    /** 支付回调 */
    var onPayCallback: Runnable? = null
    /** 取消按钮点击回调 */
    var onLookGGUseCallback: Runnable? = null
    /** 显示回调 */
    var onShowCallback: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This decoded placeholder stays only when expireTime is empty.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)

        // An empty expireTime keeps the placeholder and leaves the title description unset.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        findViewById<TextView>(R.id.title_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // onStart overwrites this text with buttonDesc.
        sureTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.cancel_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Dismisses before running onCloseCallback.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }
        // Paying does not dismiss, so whoever handles onPayCallback decides whether the dialog
        // closes.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    /**
     * Writes buttonDesc to the confirm view each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        window?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000)) }
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
