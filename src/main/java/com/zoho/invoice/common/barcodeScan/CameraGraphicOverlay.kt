/*
 * Draws a dimmed layer over the camera preview with a rounded transparent window and white
 * L-shaped corner marks just outside it. Each draw works out the window from the current view size
 * and topPadding, and stores it in scanRect and the outline bounds. Other code can read these
 * values only after a draw has run. Setting topPadding triggers a redraw, which centres the window
 * in the area below the padding.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

class CameraGraphicOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var scanRect: RectF? = null
        private set

    var outlineLeft = 0f
    var outlineRight = 0f
    var outlineTop = 0f
    var outlineBottom = 0f

    var topPadding: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Used as a cap: the window width never exceeds this value.
     */
    private val minWidth = CompanyUtil.dpToPx(400f).toFloat()
    private val maxHeight = CompanyUtil.dpToPx(220f).toFloat()
    private val cornerRadius = CompanyUtil.dpToPx(10f).toFloat()
    private val cornerPath = Path()
    private val cornerArcSize = CompanyUtil.dpToPx(35f)
    private val cornerLineLength = CompanyUtil.dpToPx(40f)
    private val outlineMargin = CompanyUtil.dpToPx(10f).toFloat()

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.zb_barcode_scan_bg_color)
    }

    private val clearPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.zb_white)
        strokeWidth = CompanyUtil.dpToPx(4f).toFloat()
        style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Fills the whole view first; the window is then cut out of this fill.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // Example: in a 1080 px wide view where minWidth is 1050 px, rectWidth is 810 and stays
        // under the cap, so the window is 810 px wide.
        val rectWidth = width.toFloat() * 75 / 100
        val rectHeight = (height - topPadding) * 60 / 100

        val finalWidth = if (rectWidth < minWidth) rectWidth else minWidth
        // The height is maxHeight when the area below the padding is more than twice maxHeight, or
        // when 60% of that area exceeds maxHeight; otherwise it is the 60% value. Example: with a
        // 500 px area and maxHeight of 577, 500 is not above 1154 and 300 is not above 577, so the
        // height is 300.
        val finalHeight = (if ((height - topPadding) > (2 * maxHeight) || rectHeight > maxHeight) maxHeight else rectHeight)

        val centerX = width / 2f
        // Vertical centre of the region below topPadding, not of the whole view.
        val centerY = ((height - topPadding) / 2f) + topPadding

        val left = centerX - finalWidth / 2
        val right = centerX + finalWidth / 2
        val top = centerY - finalHeight / 2
        val bottom = centerY + finalHeight / 2

        scanRect = RectF(left, top, right, bottom)
        // CLEAR mode erases the dimmed fill inside the rounded rectangle, so the preview shows
        // through.
        canvas.drawRoundRect(scanRect!!, cornerRadius, cornerRadius, clearPaint)

        // Outline bounds around the scan rectangle, offset by the margin
        outlineLeft = scanRect!!.left - outlineMargin
        outlineRight = scanRect!!.right + outlineMargin
        outlineTop = scanRect!!.top - outlineMargin
        outlineBottom = scanRect!!.bottom + outlineMargin

        // Draw L style corners 
        cornerPath.apply {
            // Reset so corners from earlier draws don't pile up in the reused path.
            reset()

            // Top Left
            moveTo(outlineLeft, outlineTop + cornerLineLength)
            // Each corner moves to the far end of one leg, then draws an arc inside a square of
            // cornerArcSize. Because forceMoveTo is false, arcTo first draws a straight line to
            // the arc's start, which forms that leg. lineTo then draws the other leg.
            arcTo(
                outlineLeft, outlineTop,
                outlineLeft + cornerArcSize,
                outlineTop + cornerArcSize,
                180f, 90f, false
            )
            lineTo(outlineLeft + cornerLineLength, outlineTop)

            // Top Right
            moveTo(outlineRight - cornerLineLength, outlineTop)
            arcTo(
                outlineRight - cornerArcSize,
                outlineTop,
                outlineRight,
                outlineTop + cornerArcSize,
                270f, 90f, false
            )
            lineTo(outlineRight, outlineTop + cornerLineLength)

            // Bottom Right
            moveTo(outlineRight, outlineBottom - cornerLineLength)
            arcTo(
                outlineRight - cornerArcSize,
                outlineBottom - cornerArcSize,
                outlineRight,
                outlineBottom,
                0f, 90f, false
            )
            lineTo(outlineRight - cornerLineLength, outlineBottom)

            // Bottom Left
            moveTo(outlineLeft + cornerLineLength, outlineBottom)
            arcTo(
                outlineLeft,
                outlineBottom - cornerArcSize,
                outlineLeft + cornerArcSize,
                outlineBottom,
                90f, 90f, false
            )
            lineTo(outlineLeft, outlineBottom - cornerLineLength)
        }

        // Stroked with the 4 dp white paint, so only the corner outlines are drawn.
        canvas.drawPath(cornerPath, paint)
    }
}
