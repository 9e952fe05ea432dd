/*
 * Draws a LinearLayout background shaped as a rounded rectangle with a small triangular pointer
 * rising from its top edge. On every onDraw the code rebuilds one shared Path from the current
 * clip bounds and the pointer x, then fills and strokes it with the two paints set up in init.
 * setPointerPosition moves the pointer and requests a redraw, while setBGColor only swaps the fill
 * colour used by later draws.
 */
package com.zoho.invoice.modules.item.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

class CurvedPointedRectangle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var leftEdge: Float = 0f
    private var rightEdge: Float = 0f
    private var topEdge: Float = 0f
    private var bottomEdge: Float = 0f
    private var pointerLeft: Float = 0f
    private var pointerTip: Float = 0f
    private var pointerRight: Float = 0f

    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val path: Path = Path()

    /**
     * Canvas x of the pointer tip. It is not offset by leftEdge, so it is measured from the canvas
     * origin.
     */
    private var pointerPosition: Int = CompanyUtil.toPx(25f)
    private val arrowHeight: Float = CompanyUtil.toPx(9f).toFloat()
    private val arrowWidth: Int = CompanyUtil.toPx(15f)
    private val cornerRadius: Int = CompanyUtil.toPx(16f)
    /**
     * Equal to the stroke width. The stroke is centred on the path, so pulling the sides in by
     * this amount keeps the outline inside the clip.
     */
    private val strokeInset: Float = CompanyUtil.toPx(0.5f).toFloat()

    init {
        // Ensure onDraw is called
        setWillNotDraw(false)

        fillPaint.color =
            ContextCompat.getColor(context, R.color.zb_light_bluish_grey_bg)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        strokePaint.color =
            ContextCompat.getColor(context, R.color.zb_grey_20)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = CompanyUtil.toPx(0.5f).toFloat()
        strokePaint.isAntiAlias = true
    }

    /**
     * canvas.clipBounds returns a new Rect on each call, so onDraw allocates on every draw.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        try {
            path.reset()

            leftEdge = 0f
            rightEdge = 0f
            topEdge = 0f
            bottomEdge = 0f

            val canvasClipBounds = canvas.clipBounds

            leftEdge = canvasClipBounds.left.toFloat() + strokeInset
            rightEdge = canvasClipBounds.right.toFloat() - strokeInset
            // The top is lowered by arrowHeight so that the pointer tip, drawn arrowHeight above
            // it, lands exactly on the clip top.
            topEdge = canvasClipBounds.top.toFloat() + arrowHeight
            bottomEdge = canvasClipBounds.bottom.toFloat() - strokeInset
            // arrowWidth / 2 is integer division. With arrowWidth 45 and pointerPosition 75, left
            // is 53, the tip is 75 and right is 97, so the tip always equals pointerPosition.
            pointerLeft = pointerPosition.toFloat() - arrowWidth / 2
            pointerTip = pointerLeft + arrowWidth / 2
            pointerRight = pointerTip + arrowWidth / 2

            path.moveTo(leftEdge + cornerRadius, topEdge) // Start after the left corner radius
            path.lineTo(pointerLeft, topEdge)
            // Draw pointed shape
            path.lineTo(pointerTip, topEdge - arrowHeight)
            // Each arcTo below has forceMoveTo false, so it first joins the current point with a
            // straight line and then sweeps 90 degrees clockwise. Each oval is cornerRadius on a
            // side, so the visible corner radius is half of cornerRadius.
            path.lineTo(pointerRight, topEdge)
            // Top-right corner
            path.arcTo(
                rightEdge - cornerRadius, topEdge,
                rightEdge, topEdge + cornerRadius,
                270f, 90f, false
            )
            // Bottom-right corner
            path.arcTo(
                rightEdge - cornerRadius, bottomEdge - cornerRadius,
                rightEdge, bottomEdge,
                0f, 90f, false
            )
            // Bottom-left corner
            path.arcTo(
                leftEdge, bottomEdge - cornerRadius,
                leftEdge + cornerRadius, bottomEdge,
                90f, 90f, false
            )
            // Top-left corner
            path.arcTo(
                leftEdge, topEdge,
                leftEdge + cornerRadius, topEdge + cornerRadius,
                180f, 90f, false
            )
            // Close the path back to the starting point
            path.lineTo(leftEdge + cornerRadius, topEdge)

            // The fill is drawn first and the stroke second, so the outline stays visible over the
            // fill.
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)

        } catch (e: Exception) {
            // Any drawing failure is swallowed and the rest of the shape is not drawn. It is
            // reported as a non-fatal only when an app delegate exists and diagnostics are
            // permitted.
            BaseAppDelegate.getInstance()?.let {
                if (it.isDiagnosticsPermitted) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
            }
        }

    }

    /**
     * Takes a colour resource ID, not a colour value. No invalidate is called, so the new fill
     * appears on the next draw.
     */
    fun setBGColor(bgColor: Int) {
        fillPaint.color = ContextCompat.getColor(context, bgColor)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

    }

    fun setPointerPosition(position: Int) {
        pointerPosition = position
        invalidate()
    }
}
