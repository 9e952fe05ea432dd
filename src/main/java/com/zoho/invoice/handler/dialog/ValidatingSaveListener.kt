/*
 * Handles the save button of a transaction numbering dialog and reports the result through the
 * callback held by TransactionNumberDialog, dismissing the dialog only after a report. The checked
 * radio button picks the branch. The first requires a valid next number and reports
 * autogeneration. The second reports manual numbering without any check. The third either
 * validates a separate number field with an editable prefix or, when the flag is off, reports
 * manual numbering alone. When no radio is checked, the customers and vendors modules validate a
 * fifth field instead.
 */
package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref

class ValidatingSaveListener(
	private val radioFirst: RadioButton?,
	private val firstInput: EditText?,
	private val secondInput: EditText?,
	private val dialog: AlertDialog,
	private val activity: Activity,
	private val radioSecond: RadioButton?,
	private val radioThird: RadioButton?,
	private val flagEnabled: Boolean,
	private val thirdInput: EditText?,
	private val fourthInput: EditText?,
	private val title: String,
	private val module: String,
	private val fifthInput: EditText?,
	private val sixthInput: EditText?
) : View.OnClickListener {

	override fun onClick(v: View) {
		val firstRadio = radioFirst
		val firstField = firstInput
		val secondField = secondInput
		val alertDialog = dialog
		if (firstRadio != null && firstRadio.isChecked) {
			if (StringUtils.isValidNumber(firstField?.text.toString(), false)) {
				TransactionNumberDialog.callback?.onNumberingChosen(
					prefix = secondField?.text.toString(),
					nextNumber = firstField?.text.toString(),
					isAutogenerate = true
				)
				alertDialog.dismiss()
			} else {
				// On invalid input the dialog stays open, and the error is shown on the field,
				// which also takes focus.
				firstField?.error = activity.getString(
					R.string.zb_enter_valid_value,
					activity.getString(R.string.next_number)
				)
				firstField?.requestFocus()
			}
		} else if (radioSecond?.isChecked == true) {
			TransactionNumberDialog.callback?.onNumberingChosen(
				prefix = secondField?.text.toString(),
				nextNumber = firstField?.text.toString(),
				isAutogenerate = false
			)
			alertDialog.dismiss()
		} else if (radioThird?.isChecked == true) {
			// When flagEnabled is false, no field is read and only isAutogenerate is sent, so the
			// other arguments keep their defaults.
			if (flagEnabled) {
				val thirdField = thirdInput
				val fourthField = fourthInput
				if (StringUtils.isValidNumber(thirdField?.text.toString(), false)) {
					TransactionNumberDialog.callback?.onNumberingChosen(
						prefix = fourthField?.text.toString(),
						nextNumber = thirdField?.text.toString(),
						isAutogenerate = false,
						isPrefixEditable = true
					)
					alertDialog.dismiss()
				} else {
					thirdField?.error = activity.getString(
						R.string.zb_enter_valid_value,
						StringUtils.formatTitle(title)
					)
					thirdField?.requestFocus()
				}
			} else {
				TransactionNumberDialog.callback?.onNumberingChosen(isAutogenerate = false)
				alertDialog.dismiss()
			}
		} else if (module == "customers" || module == "vendors") {
			val fifthField = fifthInput
			val sixthField = sixthInput
			if (StringUtils.isValidNumber(fifthField?.text.toString(), false)) {
				TransactionNumberDialog.callback?.onNumberingChosen(
					prefix = sixthField?.text.toString(),
					nextNumber = fifthField?.text.toString(),
					isAutogenerate = true
				)
				alertDialog.dismiss()
			}
		}
	}
}
