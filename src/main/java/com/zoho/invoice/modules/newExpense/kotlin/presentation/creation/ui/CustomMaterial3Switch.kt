/*
 * Draws a two-part toggle: a track view with a thumb view stacked on it, where the checked state
 * decides how far the thumb slides right. Sizes come from styleable attributes or dp defaults and
 * can be changed later through the setters, each of which resizes the child views and snaps the
 * thumb without animation. A tap calls toggle, which flips the state, animates the thumb and
 * notifies the listener; setChecked moves the thumb the same way but sends no callback.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import xc.SpinnerStyleable

class CustomMaterial3Switch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val track = StatefulView(context)
    private val thumb = StatefulView(context)

    private var checked = false
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Pixel sizes default to a 20dp thumb on a 36dp by 20dp track; the init block re-reads them
     * from attributes with the same defaults.
     */
    private var thumbSize: Int = InvoiceUtil.dpToPx(20f)
    private var trackWidth: Int = InvoiceUtil.dpToPx(36f)
    private var trackHeight: Int = InvoiceUtil.dpToPx(20f)

    init {

        context.obtainStyledAttributes(
            attrs,
            SpinnerStyleable.CustomMaterial3Switch
        ).apply {
            // Styleable indices: 0 = thumb size, 1 = track height, 2 = track width
            thumbSize = getDimensionPixelSize(0, InvoiceUtil.dpToPx(20f))
            trackWidth = getDimensionPixelSize(2, InvoiceUtil.dpToPx(36f))
            trackHeight = getDimensionPixelSize(1, InvoiceUtil.dpToPx(20f))
            recycle()
        }

        // Sizes the switch itself to the track; setTrackWidth and setTrackHeight edit these same
        // params later.
        layoutParams = LayoutParams(trackWidth, trackHeight)


        isClickable = true
        isFocusable = true

        // TRACK
        val trackLayout = LayoutParams(trackWidth, trackHeight)
        track.layoutParams = trackLayout
        track.setBackgroundResource(R.drawable.ic_custom_switch_track)
        // The track is added before the thumb, so FrameLayout draws the thumb on top; both
        // children sit at the top-left corner, leaving translationX as the thumb's only horizontal
        // offset.
        addView(track)

        // THUMB
        val thumbLayout = LayoutParams(thumbSize, thumbSize)
        thumb.layoutParams = thumbLayout
        thumb.setBackgroundResource(R.drawable.ic_custom_switch_thumb)
        addView(thumb)

        setOnClickListener {
            toggle()
        }

        // Snaps the thumb without animation, deferred to the view's message queue so it runs after
        // construction with whatever state the view has by then.
        post {
            updateThumbPosition(false)
        }
    }

    fun getChecked(): Boolean = checked

    /** The checked state and the tap listener, read by the row that toggles the switch for it. */
    val checkedState: Boolean get() = checked
    val onCheckedChange: ((Boolean) -> Unit)? get() = onCheckedChangeListener

    fun setChecked(value: Boolean) {
        // Returns early on an unchanged value, so no animation restarts; no listener is called
        // from here, only toggle calls it.
        if (checked == value) return
        checked = value
        updateThumbPosition(true)
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    private fun toggle() {
        checked = !checked
        updateThumbPosition(true)
        onCheckedChangeListener?.invoke(checked)
    }

    private fun updateThumbPosition(animate: Boolean) {
        // Off keeps the thumb at the left edge; on moves its left edge to trackWidth - thumbSize,
        // e.g. 36dp - 20dp = 16dp with the defaults, so its right edge meets the track's.
        val targetX = if (checked) trackWidth - thumbSize else 0

        if (animate) {
            thumb.animate()
                .translationX(targetX.toFloat())
                .setDuration(200)
                .start()
        } else {
            thumb.translationX = targetX.toFloat()
        }

        thumb.setChecked(checked)
        track.setChecked(checked)
    }

    // THUMB SIZE SETTER
    fun setThumbSize(size: Int) {
        if (thumbSize == size) return
        thumbSize = size

        // Reuses the thumb params set in init and reassigns them so the new size is laid out; the
        // snap then uses the new size, e.g. 36dp - 24dp = 12dp.
        val params = thumb.layoutParams
        params.width = size
        params.height = size
        thumb.layoutParams = params

        updateThumbPosition(false)
    }

    fun getThumbSize(): Int = thumbSize

    fun setTrackWidth(width: Int) {
        if (trackWidth == width) return
        trackWidth = width

        // New params are made only if none are set yet; the switch and the track get the same
        // width, so the thumb's end position stays in step with the track.
        val params = layoutParams ?: LayoutParams(trackWidth, trackHeight)
        params.width = width
        layoutParams = params

        val trackParams = track.layoutParams
        trackParams.width = width
        track.layoutParams = trackParams

        updateThumbPosition(false)
    }

    fun getTrackWidth(): Int = trackWidth

    fun setTrackHeight(height: Int) {
        if (trackHeight == height) return
        trackHeight = height

        // Height does not enter targetX, so the final snap leaves the thumb where it is and only
        // passes the state to the children again.
        val params = layoutParams ?: LayoutParams(trackWidth, trackHeight)
        params.height = height
        layoutParams = params

        val trackParams = track.layoutParams
        trackParams.height = height
        track.layoutParams = trackParams

        updateThumbPosition(false)
    }

    fun getTrackHeight(): Int = trackHeight

}
