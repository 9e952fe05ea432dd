/*
 * A runnable that, when posted and run, smoothly scrolls an inset-aware list so the item at a
 * given position comes into view, using a centering scroller.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import scroll.CenteringSmoothScroller

/**
 * Smoothly scrolls the RecyclerView to [position] when run.
 */
class SmoothScrollRunnable(private val recyclerView: InsetAwareRecyclerView, private val position: Int) : Runnable {
    /**
     * Nothing happens when the layout manager is missing or is not a LinearLayoutManager, because
     * the as? cast then gives null.
     */
    override fun run() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            it.startSmoothScroll(CenteringSmoothScroller(it, recyclerView.context).apply {
                targetPosition = position
            })
        }
    }
}
