/*
 * Handles secondary or close actions by kind: the invoice list's secondary action, toggling an
 * item name placeholder in the project preference sheet, updating the receive-to-bill selection
 * with false, or hiding the attachment panel for any other kind.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import attachments.AttachmentHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectPreferenceFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheet

class PlaceholderActionListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as InvoiceListFragment).onSecondaryActionClick()
            1 -> {
                val view = owner as ProjectPreferenceFragment
                // The placeholder value is stored as the tag of the row two levels up
                val value = (v.parent.parent as View).tag?.toString()
                // A tag that matches no placeholder passes a null label and value on; the final
                // false here differs from PlaceholderClickListener, which passes true for
                // description placeholders.
                val legacyFn = view.mPresenter.getItemNamePlaceholders()?.find { it.value == value }
                view.togglePlaceholder(legacyFn?.label, legacyFn?.value, false, false)
            }
            2 -> {
                val view = owner as ReceiveToBillBottomSheet
                view.updateSelectionUi(false)
            }
            else -> {
                (owner as AttachmentHandler).setPanelVisible(false)
            }
        }
    }
}
