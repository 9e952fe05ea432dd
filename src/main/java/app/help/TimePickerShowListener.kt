/*
 * Recolours the time picker's positive and negative buttons with the primary text colour; this
 * runs on show because AlertDialog buttons exist only once the dialog is shown.
 */
package app.help

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.zoho.zsm.R

class TimePickerShowListener(private val dialog: TimePickerDialog, private val fragment: ScheduleDemoRequestSheet) : DialogInterface.OnShowListener {
	override fun onShow(dialogInterface: DialogInterface?) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(fragment.requireContext().getColor(R.color.zb_primary_text))
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(fragment.requireContext().getColor(R.color.zb_primary_text))
	}
}
