/*
 * Runs on the confirm button of the delete-card dialog and asks the fragment's view model to
 * delete the card by its ID; a null ID does nothing.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface

class DeleteCardConfirmListener(
    private val fragment: ContactOtherDetailsFragment,
    private val cardId: String?
) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        val fragment = fragment
        val cardId = cardId
        if(cardId != null) fragment.viewModel.performAction("delete_credit_card", cardId)
    }
}
