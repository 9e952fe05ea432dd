/*
 * Draws a rounded-rectangle outline whose stroke is coloured by a sweep gradient centred on the
 * drawable's bounds. The gradient is built and rotated in onBoundsChange, so draw paints nothing
 * until bounds have been set. Alpha and colour filter are passed straight to the single paint and
 * trigger a redraw.
 */
package com.zoho.invoice.modules.common.list

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable

/** Renders a pill shape drawn **stroke-only** (the gradient fan lives on the
 *  outline, never inside). */
class GradientPillDrawable(
    private val cornerRadius: Float,
    private val strokeWidth: Float,
    private val colors: IntArray,
    private val positions: FloatArray,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientPillDrawable.strokeWidth
    }
    val matrix = Matrix()
    /**
     * This stays null until the first bounds change and is recreated on each one, so positions
     * must have the same length as colors or SweepGradient throws.
     */
    var gradient: SweepGradient? = null
    var rotationAngle: Float = 0f
    private val strokeRect = RectF()

    override fun draw(canvas: Canvas) {
        if (gradient == null) return
        // Inset by half stroke width so the stroke doesn't clip at bounds.
        val half = strokeWidth / 2f
        // For example, bounds 0..100 wide with strokeWidth 4 give a path rectangle of 2..98, so
        // the 4-pixel stroke spans exactly 0..100.
        strokeRect.set(
            bounds.left + half,
            bounds.top + half,
            bounds.right - half,
            bounds.bottom - half,
        )
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        gradient = SweepGradient(cx, cy, colors, positions).also { paint.shader = it }
        applyRotation()
    }

    private fun applyRotation() {
        val g = gradient ?: return
        // Rotation pivots on the bounds centre, the same point as the gradient centre, and is
        // applied only from onBoundsChange.
        matrix.setRotate(rotationAngle, bounds.exactCenterX(), bounds.exactCenterY())
        g.setLocalMatrix(matrix)
    }
}
