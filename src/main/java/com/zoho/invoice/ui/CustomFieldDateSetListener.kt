/*
 * Copies the date picked in the dialog into the activity's day, month and year fields and shows it
 * in the default-date view, formatted with the date_format pattern saved in the ServicePrefs
 * preferences (MM/dd/yyyy when none is stored).
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.zoho.invoice.util.InvoiceUtil

class CustomFieldDateSetListener(private val activity: AddDataTypeCustomField) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        with(activity) {
            dayOfMonth1 = dayOfMonth
            month1 = month
            year1 = year
            val dateFormat = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")
            val dateText = InvoiceUtil.formatDate(dateFormat, year1, month1, dayOfMonth1)
            defaultDateView?.text = dateText
        }
    }
}
