/*
 * Click handler that dispatches on actionType and casts onAction to what each action needs. A
 * callback handles contact support, which is also logged. An autocomplete field is cleared and its
 * listener notified. An item form opens the SKU scanner. A tax settings fragment handles any other
 * type.
 */
package com.zoho.finance.util

import android.view.View
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import app.base.fragments.TaxSettingsFragment

/**
 * onAction must match actionType, or the cast in onClick throws ClassCastException.
 */
class MultiActionClickListener(val onAction: Any, val actionType: Int): View.OnClickListener {
    override fun onClick(v: View) {
      when(actionType) {
        CONTACT_SUPPORT -> {
          (onAction as () -> Unit).invoke()
          AnalyticsTracker.trackEvent("contact_support", "rooted_dialog")
        }
        CLEAR_FIELD -> {
          (onAction as AutocompleteField).clearSelection()
          (onAction).listener?.onCleared()
        }
        SCAN_BARCODE -> {
          (onAction as ItemCreateFragment).openScanner("sku_scan")
        }
        else -> {
          (onAction as TaxSettingsFragment).onViewClicked(v)
        }
      }
    }

  private companion object {
    const val CLEAR_FIELD = 1
    const val SCAN_BARCODE = 2
    const val CONTACT_SUPPORT = 0
  }
}
