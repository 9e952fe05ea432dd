/*
 * Smoothly scrolls the expense form so its first visible section sits at the top; nothing happens
 * unless the scroll view's first child is a LinearLayout with a visible child.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.databinding.ExpenseFormBinding

class ScrollToFirstVisibleRunnable(val binding: ExpenseFormBinding) : Runnable {
    override fun run() {
        val child = binding.scrollView.getChildAt(0)
        val linearLayout = child as? LinearLayout

        val firstVisibleChild = linearLayout?.children
            ?.firstOrNull { it.isVisible }

        firstVisibleChild?.let {
            // The child's top is measured within the scrolled content layout, so it is the exact
            // scroll offset that puts the child at the top.
            binding.scrollView.smoothScrollTo(0, it.top)
        }
    }
}
