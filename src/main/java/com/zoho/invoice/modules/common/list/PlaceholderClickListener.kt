/*
 * Counterpart of PlaceholderActionListener for primary actions: kind 0 runs the invoice list's
 * primary action, kind 1 toggles an item description placeholder in the project preference sheet,
 * and any other kind updates the receive-to-bill selection with true.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectPreferenceFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheet

class PlaceholderClickListener(val owner: BaseBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as InvoiceListFragment).onPrimaryActionClick()
            1 -> {
                val view = owner as ProjectPreferenceFragment
                // The placeholder value is stored as the tag of the row two levels up
                val value = (v.parent.parent as View).tag?.toString()
                // The lookup matches on value, so a row whose tag matches no placeholder passes a
                // null label and value on.
                val legacyFn = view.mPresenter.getItemDescPlaceholders()?.find { it.value == value }
                view.togglePlaceholder(legacyFn?.label, legacyFn?.value, false, true)
            }
            else -> {
                val view = owner as ReceiveToBillBottomSheet
                view.updateSelectionUi(true)
            }
        }
    }
}
