package com.zoho.invoice.ui

import android.view.View

/**
 * The close icon beside a chosen contact: lets go of the contact so another can be searched for.
 */
class AddCreditDebitCloseClickListener(private val activity: AddCreditDebitActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.clearContact()
    }
}
