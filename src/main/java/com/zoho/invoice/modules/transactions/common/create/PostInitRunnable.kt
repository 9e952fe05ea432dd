/*
 * Runs setup chosen by type. With 0, it attaches the fragment's payment-method selection listener
 * to its status spinner. With any other type, it scrolls a TextView into view.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.graphics.Rect
import android.widget.TextView
import com.zoho.finance.util.CompanyUtil

class PostInitRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val fragment = (target as BaseTransactionsFragment)
                fragment.contentBinding?.statusSpinner?.onItemSelectedListener = fragment.paymentMethodSelectionListener
            }
            else -> {
                // Scroll so the error view and a little space below it come into view
                val textView = target as TextView
                // The rectangle is in the TextView's own coordinates. Passing false asks for a
                // smooth scroll rather than an immediate jump.
                textView.requestRectangleOnScreen(Rect(0, 0, 0, textView.height + CompanyUtil.dpToPx(20f)), false)
            }
        }
    }
}
