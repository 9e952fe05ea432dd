/*
 * Smoothly scrolls the itemized expense list to the given adapter position, using a scroller that
 * centres the target item.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ExpenseContentBinding
import scroll.CenteringSmoothScroller

class SmoothScrollRunnable(
    private val binding: ExpenseContentBinding,
    private val position: Int
) : Runnable {

    override fun run() {
        with(binding) {
            val recyclerView = itemizedExpenseRecyclerView
            // This returns without scrolling if the layout manager is unset or is not a
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val scroller = CenteringSmoothScroller(layoutManager, recyclerView.context)
            // The target position must be set before the scroll starts, because the scroller is
            // handed straight to startSmoothScroll.
            scroller.targetPosition = position
            layoutManager.startSmoothScroll(scroller)
        }
    }
}
