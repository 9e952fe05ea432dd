/*
 * On a click, dismisses the dialog and reports the choice to keep the current email to
 * mAlertClickCoupler.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.view.View

class UseCurrentEmailClickListener(private val dialog: Dialog, private val presenter: PrimaryEmailDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        presenter.mAlertClickCoupler.useCurrentEmailClick()
    }
}
