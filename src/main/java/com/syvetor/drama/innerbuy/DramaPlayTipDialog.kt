/*
 * Shows a tip dialog that the user cannot cancel, with a title, a body text holding two tappable
 * link ranges, and cancel and agree buttons. init fills the views of the layout from
 * getLayoutResource and installs the linked body built by getVipAndSubscribeProtocolSpanB. Each
 * button dismisses the dialog and stores cancelRunnable or agreeRunnable as the pending action.
 * callDismiss runs that pending action after the base dismissal work. Callers should assign
 * cancelRunnable and agreeRunnable before the user taps a button.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.StringDecoder

/**
 * 播放弹窗提示弹窗
 */
class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    /**
     * Holds the action chosen by the last button tap. It stays null until a button is tapped, and
     * while it is null callDismiss runs nothing.
     */
    private var runnable: Runnable? = null
    /**
     * These are the caller's actions for the cancel and agree buttons. Either may be null, and a
     * null one means that button only closes the dialog.
     */
    var cancelRunnable: Runnable? = null
    var agreeRunnable:Runnable? = null
    /**
     * Builds the body text and marks two ranges in it. Each range gets a click span, a
     * no-underline span and a foreground color, so it looks and acts like a link. The offsets must
     * fall within the full text, or setSpan throws.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val spannableString =
            SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        run {
            // The first link's offsets come from the lengths of decoded strings and are not
            // searched for in the text, so they must be kept in step with the body string.
            val firstStartIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val firstEndIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

            // 添加点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        // Tapping the first link opens the primary page, then reports the click to
                        // the analytics helper.
                        DramaRouterPath.navigateToPrimaryPage()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                },
                firstStartIndex, firstEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 去除下划线
            spannableString.setSpan(
                DramaStringUtil.NoUnderlineSpan(),
                firstStartIndex, firstEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置颜色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                firstStartIndex, firstEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        run {
            // The second link is built the same way as the first. It navigates to the secondary
            // page and takes its own color.
            val secondStartIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val secondEndIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

            // 添加点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        DramaRouterPath.navigateToSecondaryPage()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                },
                secondStartIndex, secondEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 去除下划线
            spannableString.setSpan(
                DramaStringUtil.NoUnderlineSpan(),
                secondStartIndex, secondEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置颜色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                secondStartIndex, secondEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    override fun callDismiss() {
        super.callDismiss()
        // Runs the pending button action only after the base dismissal work; if no tap was
        // recorded, nothing runs.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // Neither the back key nor an outside touch can close the dialog, so the user leaves it
        // through the buttons.
        this.setCancelable(false)
        // The views are looked up as nullable, and every later use is guarded. A layout that lacks
        // one of these ids leaves that view untouched instead of crashing.
        val tvContent: TextView? = findViewById<TextView>(R.id.tv_content)
        val tvCancel: TextView? = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree: TextView? = findViewById<TextView>(R.id.tv_agree)
        val tvTitle: TextView? = findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Replaces the plain body text with the linked version so the two ranges become tappable.
        tvContent?.text = getVipAndSubscribeProtocolSpanB()
        // 必须设置 MovementMethod，否则 ClickableSpan 不生效
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        // 配置文本不会被选中
        tvContent?.highlightColor = Color.TRANSPARENT
        // Cancel dismisses the dialog and stores cancelRunnable as the pending action for
        // callDismiss.
        tvCancel?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                dismiss()
                runnable = cancelRunnable
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Agree works the same way but stores agreeRunnable.
        tvAgree?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                dismiss()
                runnable = agreeRunnable
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }
}
