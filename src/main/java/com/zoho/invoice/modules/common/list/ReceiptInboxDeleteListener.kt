/*
 * Deletes the receipt inbox document with the given id through the list presenter, whichever
 * dialog button was pressed.
 */
package com.zoho.invoice.modules.common.list

import android.content.DialogInterface

class ReceiptInboxDeleteListener(val fragment: ListFragment, val documentId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mListPresenter.deleteReceiptInbox(documentId)
    }
}
