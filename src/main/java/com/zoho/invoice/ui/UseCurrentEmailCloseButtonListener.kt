/*
 * Closes the use-current-email dialog: removes the handler's pending runnable so it no longer
 * fires, dismisses the dialog, then calls useCurrentEmailClick on the primary email dialog's
 * coupler.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.os.Handler
import android.view.View

class UseCurrentEmailCloseButtonListener(
    private val mHandler: Handler,
    private val mRunnable: androidx.profileinstaller.InstallerTask,
    private val mDialog: Dialog,
    private val primaryEmailDialog: PrimaryEmailDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        mHandler.removeCallbacks(mRunnable)
        mDialog.dismiss()
        primaryEmailDialog.mAlertClickCoupler.useCurrentEmailClick()
    }
}
