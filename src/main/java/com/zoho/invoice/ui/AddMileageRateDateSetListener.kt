/*
 * Takes the date chosen in a date picker, stores its parts on the AddMileageRate activity and
 * shows it in the activity's date field, formatted with the date format saved in preferences.
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.zoho.invoice.util.InvoiceUtil

class AddMileageRateDateSetListener : DatePickerDialog.OnDateSetListener
{
	val activity : AddMileageRate
	
	constructor(activity : AddMileageRate)
	{
		this.activity = activity
	}
	
	override fun onDateSet(picker : DatePicker?, year : Int, month : Int, dayOfMonth : Int)
	{
		activity.selectedDay = dayOfMonth
        // DatePicker gives month from 0 to 11, and it is stored and passed on in that form.
        activity.selectedMonth = month
        activity.selectedYear = year

        val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
		// When no date_format is saved under ServicePrefs, MM/dd/yyyy is used.
		val dateTxt = InvoiceUtil.formatDate(prefs.getString("date_format", "MM/dd/yyyy"), activity.selectedYear, activity.selectedMonth, activity.selectedDay)
		// If dateView is null the text is not shown, but the stored day, month and year have still
		// changed.
		activity.dateView?.setText(dateTxt)
	}
}
