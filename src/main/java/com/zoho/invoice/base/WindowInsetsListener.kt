/*
 * Applies window insets by delegating to BaseBottomSheetFragment.applyWindowInsets, and also
 * receives billing purchase updates without acting on them.
 */
package com.zoho.invoice.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class WindowInsetsListener : OnApplyWindowInsetsListener, PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        // The billing result is ignored
    }

    /**
     * Returns the helper's result unchanged, so padding and inset consumption are decided there.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return BaseBottomSheetFragment.applyWindowInsets(view, compat)
    }
}
