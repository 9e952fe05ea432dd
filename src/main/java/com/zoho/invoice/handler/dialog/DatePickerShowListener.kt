/*
 * Once the dialog is shown, the positive, negative and neutral buttons of the given date picker
 * dialog are recolored to the app's primary text color.
 */
package com.zoho.invoice.handler.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import com.zoho.zsm.R

class DatePickerShowListener(private val datePickerDialog: DatePickerDialog, private val context: Context) : DialogInterface.OnShowListener {
	override fun onShow(di: DialogInterface) {
		val it = datePickerDialog
		// The buttons are looked up here in onShow because an Android dialog creates its buttons
		// only when it is shown.
		it.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.zb_primary_text))
		it.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.zb_primary_text))
		it.getButton(DatePickerDialog.BUTTON_NEUTRAL).setTextColor(context.getColor(R.color.zb_primary_text))
	}
}
