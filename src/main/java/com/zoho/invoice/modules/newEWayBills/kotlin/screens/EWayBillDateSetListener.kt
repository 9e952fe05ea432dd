/*
 * Builds a date-picker listener that sends the view model two strings for the chosen date: one in
 * the user's preferred display format and one as year-month-day for requests.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.app.DatePickerDialog
import android.content.Context
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import ewaybillevents.DetailsAction
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Context.invoiceDateSetListener(
    mEWayBillViewModel: EWayBillViewModel
): DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->

    val dateFormat = PreferenceUtil.getDateFormat(this@invoiceDateSetListener)
    val selectedDate = InvoiceUtil.formatDate(dateFormat, year, month, dayOfMonth)

    // US symbols keep the digits ASCII whatever the device locale, and the #00 pattern pads to at
    // least two digits.
    val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
    // The picker's month is zero-based, so 1 is added. For example, month 0 and day 7 become 01
    // and 07.
    val requestDate = "$year-${decimalFormat.format(month + 1L)}-${decimalFormat.format(dayOfMonth.toLong())}"

    mEWayBillViewModel.handleDetailsEvent(DetailsAction.DateSelected(requestDate, selectedDate))
}
