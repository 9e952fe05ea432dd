package com.zoho.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical list of rows that are moved by dragging their handle: a row dragged past the middle of its neighbour
 * changes place with it, and the listener hears each such swap (positions before and after).
 */
class DragLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnItemSwapListener {
        fun onItemSwapped(fromPosition: Int, toPosition: Int)
    }

    var swapListener: OnItemSwapListener? = null

    private var lastY = 0f

    /** Holding [handle] drags [row]; letting go leaves it at the place it reached. */
    @SuppressLint("ClickableViewAccessibility")
    fun setViewDraggable(row: View, handle: View) {
        handle.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_MOVE -> dragBy(row, event.rawY - lastY)
                else -> row.translationY = 0f
            }
            lastY = event.rawY
            true
        }
    }

    private fun dragBy(row: View, dy: Float) {
        row.translationY += dy
        val from = indexOfChild(row)
        val middle = row.top + row.translationY + row.height / 2f
        val to = when {
            from > 0 && middle < getChildAt(from - 1).let { it.top + it.height / 2f } -> from - 1
            from < childCount - 1 && middle > getChildAt(from + 1).let { it.top + it.height / 2f } -> from + 1
            else -> return
        }
        // The neighbour moves, so the touch on the dragged row goes on; the row stays under the finger.
        val neighbour = getChildAt(to)
        removeViewAt(to)
        addView(neighbour, from)
        row.offsetTopAndBottom((to - from) * neighbour.height)
        neighbour.offsetTopAndBottom((from - to) * row.height)
        row.translationY -= (to - from) * neighbour.height
        swapListener?.onItemSwapped(from, to)
    }
}
