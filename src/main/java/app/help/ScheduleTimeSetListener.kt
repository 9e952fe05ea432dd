/*
 * Writes the picked time into the demo sheet's time field as zero-padded hours and minutes, for
 * example 9 and 5 become "09:05".
 */
package app.help

import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker

class ScheduleTimeSetListener(private val fragment: ScheduleDemoRequestSheet) : TimePickerDialog.OnTimeSetListener {
	override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
		val timeText = "${hourOfDay.toString().run { padStart(2, '0') }}:${minute.toString().run { padStart(2, '0') }}"
		// Both writes do nothing once the sheet's binding has been cleared in onDestroyView.
		fragment.binding?.timePicker?.text = timeText
		fragment.binding?.timePickerError?.visibility = View.GONE
	}
}
