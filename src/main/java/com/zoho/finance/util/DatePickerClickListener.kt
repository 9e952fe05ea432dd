package com.zoho.finance.util

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.zoho.zsm.R
import java.util.Calendar

/**
 * [View.OnClickListener] that opens a [DatePickerDialog] for a date custom field
 * @param helper instance of [CustomFieldRenderer]
 * @param dateTextView [TextView] to show user selected date
 * @param calendar [Calendar] instance for setting
 * calendar values from user selected date
 * @param dateFormat [String] date format of the text in [dateTextView]
 * @param pickerButton [ImageButton]
 * @param dateLabel [TextView] label of field
 */
class DatePickerClickListener(private val helper: CustomFieldRenderer, val dateTextView: TextView,
                              val calendar: Calendar, private val dateFormat: String,
                              val pickerButton: ImageButton, val dateLabel: TextView): View.OnClickListener {

    override fun onClick(view: View) {
        val activity = (helper.context)
        val date: String
        val dateType: Int
        val monthType: Int
        val yearType: Int
        // The locale is applied before the dialog is built, so the picker uses the coupler's
        // locale.
        CompanyUtil.setLocale(activity, helper.customFieldCoupler.getLocale())
        val dateTextView = dateTextView
        date = dateTextView.text.toString()
        if (TextUtils.isEmpty(date)) {
            dateType = calendar.get(Calendar.DATE)
            monthType = calendar.get(Calendar.MONTH)
            yearType = calendar.get(Calendar.YEAR)
            // With no date shown, the calendar keeps its current day, and this line writes the
            // same values back.
            calendar[yearType, monthType] = dateType
        } else {
            // Day, month and year parsed from the shown date
            val selectedDateArr = CompanyUtil.getDateComponents(dateFormat, date)!!
            dateType = selectedDateArr[0]!!
            monthType = selectedDateArr[1]!!
            yearType = selectedDateArr[2]!!
            // The month is passed straight to Calendar, which counts months from 0.
            calendar[yearType, monthType] = dateType
        }
        val datePickerDialog = DatePickerDialog(activity,
            DateSetListener(dateTextView, dateFormat, pickerButton, dateLabel, helper), calendar[Calendar.YEAR],
            calendar[Calendar.MONTH], calendar[Calendar.DATE])
        // The dialog is its own listener for both buttons, so their text can be localized here.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.resources.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.resources.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
        datePickerDialog.show()
    }

}
