/*
 * A deferred smooth scroll of a list to one adapter position, built to be posted to the view. run
 * does nothing when the layout manager is not a LinearLayoutManager; otherwise it starts a
 * CenteringSmoothScroller aimed at that position.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import scroll.CenteringSmoothScroller

/** Smoothly scrolls RecyclerView to the selected item. */
class SmoothScrollRunnable(
    private val recyclerView: InsetAwareRecyclerView,
    private val position: Int
) : Runnable {

    override fun run() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val smoothScroller = CenteringSmoothScroller(
            layoutManager,
            recyclerView.context
        ).apply {
            targetPosition = position
        }

        layoutManager.startSmoothScroll(smoothScroller)
    }
}
