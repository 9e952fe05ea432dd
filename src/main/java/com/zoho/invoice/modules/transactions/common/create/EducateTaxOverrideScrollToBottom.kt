/*
 * Scrolls the form to the footer's bottom edge plus 100 px, then waits 300 ms before showing the
 * override's info balloon.
 */
package com.zoho.invoice.modules.transactions.common.create

import app.databinding.TaxOverrideViewHolder
import kotlinx.coroutines.delay

internal suspend fun BaseTransactionsFragment.scrollToBottomAndShowInfo(view: TaxOverrideViewHolder?) {
    binding?.scrollView?.let { scrollView ->
        val footerBottom = binding?.footer?.bottom ?: 0
        val tooltipPadding = 100
        val scrollTo = footerBottom + tooltipPadding
        scrollView.smoothScrollTo(0, scrollTo)
    }
    delay(300L)
    view?.infoText?.let { showInfoBalloon(it) }
}
