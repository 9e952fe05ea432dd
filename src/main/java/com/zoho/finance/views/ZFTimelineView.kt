package com.zoho.finance.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * One step of a vertical timeline: a round marker in the middle, a line above it (to the previous step) and one
 * below it (to the next). A line set to null is not drawn, so the first and last steps leave theirs out.
 */
class ZFTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val markerSize = (12 * density).toInt()
    private val lineWidth = (2 * density).toInt().coerceAtLeast(1)

    private val defaultMarker: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.rgb(0x40, 0x8D, 0xFB))
    }
    private var marker: Drawable = defaultMarker
    private var startLine: Drawable? = ColorDrawable(Color.LTGRAY)
    private var endLine: Drawable? = ColorDrawable(Color.LTGRAY)
    private var imageRequest: Disposable? = null

    fun setMarker(drawable: Drawable) {
        marker = drawable
    }

    /** Shows the picture at [url] (a person's photo) as the marker once loaded; an empty url puts the plain marker back. */
    fun setImageView(url: String) {
        imageRequest?.dispose()
        imageRequest = null
        if (url.isEmpty()) {
            setMarker(defaultMarker)
            updateLines()
            return
        }
        val request = ImageRequest.Builder(context).data(url).transformations(CircleCropTransformation())
            .target { drawable ->
                setMarker(drawable)
                updateLines()
            }.build()
        imageRequest = context.imageLoader.enqueue(request)
    }

    fun setStartLine(drawable: Drawable?) {
        startLine = drawable
    }

    fun setEndLine(drawable: Drawable?) {
        endLine = drawable
    }

    /** Lays the marker and the lines out again for the view's size and redraws them. */
    fun updateLines() {
        val centerX = width / 2
        val centerY = height / 2
        val half = markerSize / 2
        marker.setBounds(centerX - half, centerY - half, centerX + half, centerY + half)
        startLine?.setBounds(centerX - lineWidth / 2, 0, centerX + (lineWidth + 1) / 2, centerY - half)
        endLine?.setBounds(centerX - lineWidth / 2, centerY + half, centerX + (lineWidth + 1) / 2, height)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(markerSize + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize(markerSize + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLines()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        startLine?.draw(canvas)
        endLine?.draw(canvas)
        marker.draw(canvas)
    }
}
