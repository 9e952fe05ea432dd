/*
 * Formats the chosen date with the stored pattern and passes it, together with the view given at
 * construction, to the callback held by DatePickerHelper.
 */
package com.zoho.invoice.handler.dialog

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.zoho.finance.util.CompanyUtil

class DateSelectedListener(private val view: View?, private val dateFormat: String) : DatePickerDialog.OnDateSetListener {
	override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
		val date: String? = CompanyUtil.formatDateString(dateFormat, year, month, day)
		// The safe call means nothing is reported when no callback is registered.
		DatePickerHelper.callback?.onDatePicked(this.view, date!!)
	}
}
