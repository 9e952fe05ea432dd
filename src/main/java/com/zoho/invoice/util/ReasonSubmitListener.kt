/*
 * Handles the submit button of a reason-selection dialog: it rejects the placeholder choice,
 * reports the chosen code and text, then closes the dialog.
 */
package com.zoho.invoice.util

import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import databinding.CancelEinvoiceReasonLayoutBinding

class ReasonSubmitListener(
    private val reasonSpinner: Spinner,
    private val dialogView: CancelEinvoiceReasonLayoutBinding,
    private val spinnerList: ArrayList<Pair<String, String>>,
    private val onPositiveClick: (Pair<String, String>) -> Unit,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val reasonErrorMessage = dialogView.reasonError

        // Position 0 is a placeholder, so the error shows and the dialog stays open.
        if (reasonSpinner.selectedItemPosition == 0) {
            reasonErrorMessage.visibility = View.VISIBLE
            return
        } else {
            reasonErrorMessage.visibility = View.GONE
        }

        // spinnerList is offset by one from spinner positions, so position 3 reads spinnerList[2].
        // The reason text comes from the spinner item, not the pair.
        val reasonCodeId = spinnerList[reasonSpinner.selectedItemPosition - 1].first
        val reason = reasonSpinner.selectedItem.toString()
        onPositiveClick(Pair(reasonCodeId, reason))
        alertDialog.dismiss()
    }
}
