/*
 * Handles clicks for four screens, with kind choosing the branch and target cast to the type that
 * branch expects. Kind 0 opens a date picker for an ActivityDialogHandler, and kind 1 closes a
 * DetailsFragment with its result. Kind 2 builds and shows a DatePickerDialog for
 * AddDataTypeCustomField. Any other value, including negative ones, forwards the clicked view to
 * RevenueRecognitionFragment.
 */
package com.zoho.invoice.modules.common.list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import app.address2.RevenueRecognitionFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.zsm.R

// Runs the click action selected by kind on the wrapped target.
class FieldClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The last branch asserts that v is non-null, so calling onClick(null) directly throws for
        // any kind other than 0, 1 or 2.
        when (kind) {
            0 ->{
                val dialog = target as ActivityDialogHandler
                DatePickerHelper.showDatePicker(v, dialog.activity)
                // callback is a single field reached through the DatePickerHelper type, so each
                // picker opened this way replaces the previous listener.
                DatePickerHelper.callback = dialog
            }
            1 -> (target as DetailsFragment).closeWithResult()
            2 -> {
                val fragment = target as AddDataTypeCustomField
                // A new dialog is built on every click, opening on the fragment's current year,
                // month and dayOfMonth and reporting the picked date to its dateSetListener.
                fragment.datePickerDialog= DatePickerDialog(fragment, fragment.dateSetListener, fragment.year, fragment.month, fragment.dayOfMonth)
                // DatePickerDialog is its own DialogInterface.OnClickListener, so passing it here
                // keeps the default button handling and changes only the labels.
                fragment.datePickerDialog?.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getString(R.string.zohoinvoice_android_common_ok), fragment.datePickerDialog)
                fragment.datePickerDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, fragment.getString(R.string.zohoinvoice_android_common_cancel), fragment.datePickerDialog)
                fragment.datePickerDialog?.show()
            }
            else -> (target as RevenueRecognitionFragment).onFromDateClicked(v!!)
        }
    }

}
