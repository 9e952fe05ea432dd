package com.zoho.invoice.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zoho.zsm.R

/**
 * Three dots that fade in turn while the view shows, to tell that work is going on.
 */
open class ThreeDotsLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val animators = ArrayList<ObjectAnimator>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(3) { index ->
            val dot = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(context, R.color.accent_color))
                }
                alpha = 0.3f
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
            animators += ObjectAnimator.ofFloat(dot, "alpha", 0.3f, 1f).apply {
                duration = 400
                startDelay = index * 150L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animators.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }
}
