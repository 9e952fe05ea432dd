/*
 * Shows a date picker whose start date comes from the view's TextView text, or today when the view
 * is not a TextView or its text is empty. The text and both bounds are parsed with the
 * organization's date format, and the same format goes to DateSelectedListener. The org locale is
 * applied before anything is built.
 */
package com.zoho.invoice.handler.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import java.util.Calendar

object DatePickerHelper {

    @JvmField
    var callback: DatePickerCallback? = null

    interface DatePickerCallback {
        fun onDatePicked(view: View?, date: String)
    }

    fun showDatePicker(
        view: View?,
        context: Context,
        minDate: String? = null,
        showClear: Boolean = false,
        maxDate: String? = null
    ) {
        InvoiceUtil.applyOrgLocale(context)
        val calendar = Calendar.getInstance()
        var date: CharSequence?
        date = (view as? TextView)?.text
        val pickerDialog: DatePickerDialog
        val dateFormat = PreferenceUtil.getDateFormat(context)
        if (TextUtils.isEmpty(date)) {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        } else {
            // Parts are read as day, month, year, and index 1 goes straight into Calendar's month
            // field; `!!` throws if the text cannot be parsed.
            val dateArr = CompanyUtil.parseDateParts(dateFormat, date.toString())!!
            calendar.set(dateArr[2]!!, dateArr[1]!!, dateArr[0]!!)
        }

        pickerDialog = DatePickerDialog(context, DateSelectedListener(view, dateFormat), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Passing the dialog as its own listener keeps DatePickerDialog's built-in OK and Cancel
        // handling while only changing the labels.
        pickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), pickerDialog)
        pickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, context.getString(R.string.zohoinvoice_android_common_cancel), pickerDialog)
        pickerDialog.setOnShowListener(DatePickerShowListener(pickerDialog, context))
        if (showClear) {
            pickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, context.getString(R.string.zohoinvoice_android_common_clear), DialogViewClickListener(view))
        }
        if (StringUtils.isNotEmpty(minDate)) {
            val minDateArr = CompanyUtil.parseDateParts(dateFormat, minDate)!!
            val min = Calendar.getInstance()
            min[minDateArr[2]!!, minDateArr[1]!!] = minDateArr[0]!!
            // The bound keeps the current time of day, so it is moved back one second, e.g.
            // 14:30:00 becomes 14:29:59, to keep the minimum day inside the range.
            pickerDialog.datePicker.minDate = min.timeInMillis - 1000
        }
        if (StringUtils.isNotEmpty(maxDate)) {
            val maxDateArr = CompanyUtil.parseDateParts(dateFormat, maxDate)!!
            val max = Calendar.getInstance()
            max[maxDateArr[2]!!, maxDateArr[1]!!] = maxDateArr[0]!!
            // Moved forward one second, in the same way as the minimum.
            pickerDialog.datePicker.maxDate = max.timeInMillis + 1000
        }
        pickerDialog.show()
    }
}
