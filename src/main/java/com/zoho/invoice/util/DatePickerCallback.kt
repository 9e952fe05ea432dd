/*
 * Date-picker callback that reports each picked date to TimeDisplayHolder.currentScreen, then may
 * go on to the time picker for the same field.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.handler.dialog.DatePickerHelper

class DatePickerCallback(
        private val dateField   : RobotoRegularTextView?,
        private val activity    : Context
) : DatePickerHelper.DatePickerCallback {

    override fun onDatePicked(
            target  : View?,
            date    : String
    ) {
        TimeDisplayHolder.currentScreen?.onDateSelected(date)
        // Only an empty field and a non-empty date open the time picker; a null field reads as the
        // text "null", so none opens.
        if (TextUtils.isEmpty(dateField?.text.toString()) && !TextUtils.isEmpty(date))
            TimeDisplayHolder.showTimePickerDialog(dateField, activity)
    }
}
