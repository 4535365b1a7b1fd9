/*
 * Draws an animated dashed outline with rounded corners just inside the view's edges, using a
 * bitmap-shaded stroke. On the first layout the outline path is built from the view size, its
 * total length is computed, and a four-value dash pattern is derived whose values sum to that
 * length. A repeating ValueAnimator then moves the dash phase from 0 to the path length, and each
 * update installs a new DashPathEffect and redraws, so the dashes appear to travel around the
 * border. Detaching from the window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
    val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val paint = Paint()
    private val cornerRadius = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_20)
    /**
     * Every path coordinate is inset by half this width so the full stroke stays inside the view
     * bounds.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    private var path: Path? = null
    private var animator: ValueAnimator? = null
    private var dashIntervals: FloatArray? = null
    private var pathLength = 0f

    /**
     * Called for each animator frame; does nothing until onLayout has set the dash intervals.
     */
    private fun updateDashEffect(animation: ValueAnimator) {
        val intervals = dashIntervals ?: return
        paint.pathEffect = DashPathEffect(intervals, (animation.animatedValue as Float))
        invalidate()
    }

    private fun buildPath(height: Int, width: Int) {

        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val path = tag + left + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom

        // Traces the border counter-clockwise on screen, starting on the left edge below the
        // top-left corner; each arcTo joins the preceding line to a quarter arc with a -90 degree
        // sweep.
        this.path?.apply {
            moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)
            lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            arcTo(
                RectF(
                    strokeWidth / 2,
                    height - cornerRadius * 2 - strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2,
                    height - strokeWidth / 2
                ),
                180f,
                -90f
            )
            lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)
            arcTo(
                RectF(
                    width - strokeWidth / 2 - cornerRadius * 2,
                    height - strokeWidth / 2 - cornerRadius * 2,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2
                ),
                90f,
                -90f
            )
            lineTo(width - strokeWidth / 2, cornerRadius + strokeWidth / 2)
            arcTo(
                RectF(
                    width - strokeWidth / 2 - cornerRadius * 2,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    cornerRadius * 2 + strokeWidth / 2
                ),
                0f,
                -90f
            )
            lineTo(cornerRadius + strokeWidth / 2, strokeWidth / 2)
            arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    cornerRadius * 2 + strokeWidth / 2,
                    cornerRadius * 2 + strokeWidth / 2
                ),
                270f,
                -90f
            )
        }
    }

    private fun startDashAnimation() {
        if (animator == null) {
            // Built once and reused by later calls. Because the phase runs over exactly one full
            // pattern length, each restart matches the frame before it.
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { updateDashEffect(it) }
            }
        }
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.cancel()
    }

    init {
        paint.isAntiAlias = true

        paint.style = Paint.Style.STROKE

        paint.strokeWidth = strokeWidth

        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        // CLAMP extends the bitmap's edge pixels wherever the stroke falls outside the image, so
        // the stroke takes the image's colours by position.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)

        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        paint.shader = bitmapShader
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 绘制 圆角虚线边框
        path?.apply {
            canvas?.drawPath(this, paint)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The path is built only on the first layout, from the size at that time.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }

        // For example, with height 100, width 200, cornerRadius 20 and strokeWidth 6: the straight
        // edges are 54 and 154, the four quarter arcs together form one circle of 2π·20 ≈ 125.66,
        // and the length is 108 + 308 + 125.66 ≈ 541.66.
        if (pathLength == 0f) {
            // 计算路径总长度
            val lineTopHeight = bottom - top - strokeWidth - 2 * cornerRadius
            val lineWidthHeight = right - left - strokeWidth - 2 * cornerRadius

            val lineCornerRadius = 2 * Math.PI * cornerRadius

            pathLength = (lineTopHeight * 2 + lineWidthHeight * 2 + lineCornerRadius).toFloat()

            // The four values add up to 2·lineTopHeight + 2·lineWidthHeight + 4·gap, which is
            // exactly pathLength. As a result, one on/off/on/off cycle covers the whole outline.
            val gap = lineCornerRadius / 4
            val spriteInterval = lineWidthHeight / 3
            val lineWidthInterval = lineWidthHeight / 4

            // 自定义虚线间隔
            dashIntervals = floatArrayOf(
                (3 * lineTopHeight / 4 + gap + 3 * lineWidthHeight / 4).toFloat(),
                (lineWidthInterval + gap + lineTopHeight / 2).toFloat(),
                (lineTopHeight / 2 + gap + spriteInterval).toFloat(),
                (2 * lineWidthHeight / 3 + gap + lineTopHeight / 4).toFloat()
            )

            // 启动动画
            startDashAnimation()
        }
    }
}
