/*
 * Handles a tap on a selected contact chip's remove button by dropping that contact's id, then
 * re-applying the remaining ids, rebuilding the chips and refreshing the send button.
 */
package com.zoho.invoice.handler.common

import android.view.View

/**
 * SELECTED CONTACT CHIP REMOVE BUTTON CLICK LISTENER
 */
class ContactRemoveClickListener(
    val parent: WhatsAppBusinessShareFragment,
    val contactPersonId: String,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        parent.selectedContactIds?.remove(contactPersonId)
        parent.selectedContactIds?.let { parent.setSelectedContactsByIds(it) }
        parent.refreshSelectedChips()
        parent.updateSendButtonState()
    }
}
