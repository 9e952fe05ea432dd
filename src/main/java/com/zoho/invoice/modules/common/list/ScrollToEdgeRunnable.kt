package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.HorizontalScrollView

/**
 * When run, scrolls a horizontal scroll view all the way to one edge: a direction of 4 goes right,
 * and any other value goes left.
 */
class ScrollToEdgeRunnable(
    private val fragment: ListFragment,
    private val scrollView: HorizontalScrollView,
    private val direction: Int
) : Runnable {

    override fun run() {
        scrollView.fullScroll(
            if (direction == 4)
                View.FOCUS_RIGHT
            else
                View.FOCUS_LEFT
        )
    }
}
