/*
 * Closes the associate-credits screen when any button of the dialog is clicked.
 */
package com.zoho.invoice.ui.retainersCredits

import android.content.DialogInterface

class DialogClickListener(val fragment: AssociateCreditsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.closeScreen()
    }
}
