/*
 * Scrolls the adjustment area to a tax-override row, then shows an info balloon on its info text
 * after a 300 ms pause.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import app.databinding.TaxOverrideViewHolder
import kotlinx.coroutines.delay

internal suspend fun BaseTransactionsFragment.educateTaxOverride(view: TaxOverrideViewHolder?) {
    // Check if it has any visible views
    val viewsCount = (adjustmentLayout?.subLayouts?.childCount ?: 0) - 1
    val curIndex = adjustmentLayout?.subLayouts?.indexOfChild(view?.root) ?: 0

    var child: View? = null
    // Checks only the rows after this one; e.g. with 5 children and the view at index 1, it checks
    // indices 2..4.
    for (n in curIndex.inc()..viewsCount) {
        val innerChild = adjustmentLayout?.subLayouts?.getChildAt(n)
        if (innerChild?.isVisible == true) {
            child = innerChild
            break
        }
    }

    // With no visible later row, the override row itself is scrolled to.
    if (child == null) {
        child = view?.root
    }

    child?.let {
        val rect = Rect()
        // Converts the empty rect into the scroll view's coordinates, giving the child's top-left
        // offset.
        binding?.scrollView?.offsetDescendantRectToMyCoords(it, rect)
        binding?.scrollView?.smoothScrollTo(rect.left, rect.top)
    }

    delay(300L)
    view?.infoText?.let { showInfoBalloon(it) }
}
