/*
 * Draws a bordered, round-cornered panel behind a LinearLayout's children, with a small triangular
 * notch rising from the top edge near the right corner. The init block sets up a fill paint and a
 * stroke paint. On every draw, onDraw rebuilds one shared Path from the canvas clip bounds, fills
 * it and then strokes it, so the outline lies over the fill.
 */
package modules.gettingstarted

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.dpToPx
import com.zoho.zsm.R

class CustomCurvedRectangle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs){

    private var left: Float = 0f
    private var right: Float = 0f
    private var top: Float = 0f
    private var bottom: Float = 0f
    private var notchStart: Float = 0f
    private var notchPeak: Float = 0f
    private var notchEnd: Float = 0f
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val path = Path()

    private val rightMargin = 25f.dpToPx() //dp
    private val notchHeight = 7f.dpToPx().toFloat() //dp
    private val notchWidth = 10f.dpToPx() //dp
    private val cornerRadius = 30f.dpToPx() //dp
    private val strokeOffset = 0.5f.dpToPx().toFloat()

    init {
        // ViewGroups skip onDraw by default; without this call the panel would never be painted.
        setWillNotDraw(false)
        fillPaint.color = ContextCompat.getColor(context, R.color.zb_grey_bg)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        strokePaint.color = ContextCompat.getColor(context, R.color.blueish_gray)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 0.5f.dpToPx().toFloat()
        strokePaint.isAntiAlias = true

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val notchDepth: Float = notchHeight
        val curveRadius: Int = cornerRadius

        try {
            path.reset()
            left = 0f
            right = 0f
            top = 0f
            bottom = 0f

            // Main rectangle with smooth corners
            val bounds = canvas.clipBounds
            left = bounds.left + strokeOffset
            right = bounds.right.toFloat() - strokeOffset
            // The top edge is pushed down by the notch height so the notch tip at top minus
            // notchDepth stays inside the bounds; the other edges are inset by strokeOffset so the
            // stroke is not clipped.
            top = bounds.top + notchDepth
            bottom = bounds.bottom.toFloat() - strokeOffset
            // With pixel values left 1, right 299, curveRadius 30, rightMargin 25 and notchWidth
            // 10, notchStart is 299 - 30 - 25 - 10 + 1 = 235, notchPeak 240 and notchEnd 245,
            // which keeps the notch clear of the top-right arc.
            notchStart = right - curveRadius - rightMargin - notchWidth + left
            notchPeak = notchStart + (notchWidth / 2)
            notchEnd = notchPeak + (notchWidth / 2)

            path.moveTo(left + curveRadius, top)
            path.lineTo(notchStart, top)
            // Draw notch
            path.lineTo(notchPeak, top - notchDepth)
            path.lineTo(notchEnd, top)
            // Draw rounded corners
            path.arcTo(right - curveRadius, top, right, top + curveRadius, 270f, 90f, false)
            path.arcTo(right - curveRadius, bottom - curveRadius, right, bottom, 0f, 90f, false)
            path.arcTo(left, bottom - curveRadius, left + curveRadius, bottom, 90f, 90f, false)
            path.arcTo(left, top, left + curveRadius, top + curveRadius, 180f, 90f, false)

            path.lineTo(left + curveRadius, top)

            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        } catch (exception: Exception) {
            if(BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true)
                AppticsNonFatals.recordNonFatal(exception, null)
        }
    }
}
