package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.TicketAnimationHolder

/**
 * 余额面板的观影券引导：在目标（观影券数字）四周画高亮框并呼吸闪烁，提示点击
 */
class GuideView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val cornerRadius = 8 * density
    private val frameRect = RectF()
    private var holder: TicketAnimationHolder? = null
    private var breathAnimator: ValueAnimator? = null

    /** 引导要高亮的目标；startGuide 后开始动画 */
    fun playAnimationAfter(holder: TicketAnimationHolder) {
        this.holder = holder
        invalidate()
    }

    fun startGuide() {
        visibility = VISIBLE
        breathAnimator?.cancel()
        breathAnimator = ValueAnimator.ofFloat(1f, 0.3f).apply {
            duration = 600L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { alpha = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val target = holder ?: return
        val rect = target.highlightRect()
        val self = IntArray(2)
        getLocationInWindow(self)
        frameRect.set(
            (rect.left - self[0]).toFloat(),
            (rect.top - self[1]).toFloat(),
            (rect.right - self[0]).toFloat(),
            (rect.bottom - self[1]).toFloat()
        )
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, framePaint)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            breathAnimator?.cancel()
            alpha = 1f
        }
    }

    override fun onDetachedFromWindow() {
        breathAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
