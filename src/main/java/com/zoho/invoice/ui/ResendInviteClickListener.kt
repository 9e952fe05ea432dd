/*
 * On a click, cancels the pending runnable on the handler and dismisses the dialog. It then asks
 * the presenter's mAlertClickCoupler to resend the invite for the organization email id and
 * address.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.os.Handler
import android.view.View

class ResendInviteClickListener(private val handler: Handler, private val runnable: androidx.profileinstaller.InstallerTask, private val dialog: Dialog, private val presenter: PrimaryEmailDialog, private val orgEmailId: String, private val orgEmail: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        handler.removeCallbacks(runnable)
        dialog.dismiss()
        presenter.mAlertClickCoupler.resendInvite(orgEmailId, orgEmail)
    }
}
