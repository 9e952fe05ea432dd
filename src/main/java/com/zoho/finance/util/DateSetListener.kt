/*
 * Writes a picked date, formatted with the given pattern, into the date view and shows the clear
 * button, then hands over to the renderer's time picker while the value view is still blank.
 */
package com.zoho.finance.util

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.TextView

internal class DateSetListener(
        private val dateView: TextView,
        private val dateFormat: String,
        private val clearButton: ImageButton?,
        private val valueView: TextView?,
        private val fieldEditor: CustomFieldRenderer,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = CompanyUtil.formatDate(dateFormat, year, month, dayOfMonth)
        dateView.text = date
        clearButton?.visibility = View.VISIBLE
        // Only a blank time opens the picker, so picking the date again keeps a time already set.
        if (TextUtils.isEmpty(valueView?.text.toString())) {
            fieldEditor.showTimePicker(clearButton, valueView, valueView?.text.toString())
        }
    }
}
