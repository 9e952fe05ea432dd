/*
 * Responds to a screen capture on DetailsFragment by showing an AddExchangeRateDialog. The dialog
 * gets the presenter's details and the share icon list, and its capture callback is a
 * ShareCaptureListener bound to the same fragment.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import androidx.core.os.bundleOf
import dialog.BundleKeys
import dialog.AddExchangeRateDialog

class ShareScreenCaptureCallback(
    private val fragment: DetailsFragment,
    private val shareIconDetails: ArrayList<Any>
) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        if (!fragment.isScreenCaptureHandled) {
            // The flag is set before the dialog is shown, so repeated captures open no more
            // dialogs while it stays true.
            fragment.isScreenCaptureHandled = true
            val dialog = AddExchangeRateDialog()
            val bundle = bundleOf()
            bundle.putSerializable(BundleKeys.DETAILS, fragment.mPresenter.details)
            bundle.putSerializable("shareIconDetailsList", shareIconDetails)
            dialog.arguments = bundle
            dialog.setCaptureCallback(DetailsFragment.ShareCaptureListener(fragment))
            dialog.show(fragment.parentFragmentManager, null)
        }
    }
}
