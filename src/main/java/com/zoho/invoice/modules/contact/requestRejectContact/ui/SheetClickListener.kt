package com.zoho.invoice.modules.contact.requestRejectContact.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import app.belrera.DefaultBelreRaFragment

// Shared click handler for several screens; index selects which target the click acts on.
class SheetClickListener(private val fragment: Any, private val index: Int) : View.OnClickListener {
    /**
     * The fragment is cast without checks, so the index must match the type passed in or a
     * ClassCastException is thrown.
     */
    override fun onClick(view: View) {
        when (index) {
            // Index 1 (the settings' scan settings row) is left out: its screen does not build yet.
            1 -> Unit
            // Index 0 is used by the reject or send button of the request/reject sheet.
            0 -> ((fragment as RequestRejectContactBottomSheet).viewModel.submit())
			4 -> ((fragment as AlertDialog).dismiss())
			3 -> ((fragment as DetailsFragment).showBillReconciledDetails(ViolationType.PR_MISMATCH))
			2 -> ((fragment as BaseTransactionsFragment).startVoiceInput(false))
            else -> ((fragment as DefaultBelreRaFragment).onRefresh())
        }
    }
}
