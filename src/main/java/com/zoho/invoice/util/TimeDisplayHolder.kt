/*
 * Process-wide holder for the date and time flow. DatePickerCallback reports picked dates to
 * currentScreen and, for an empty field, opens the time picker built here. The picker has hour,
 * minute and second wheels that start from the field's "HH:MM:SS" text or from zeros, and it hands
 * confirm and cancel to MultiActionClickListener and CancelDialogListener. Both listener fields
 * are plain object state: the last value set stays until it is replaced.
 */
package com.zoho.invoice.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R
import databinding.TimePickerStateBinding

object TimeDisplayHolder {

    /** A screen that takes the dates picked through DatePickerCallback. */
    interface VoiceLaunchingContent {
        fun onDateSelected(date: String)
    }

    /** Told the time ("HH:MM:SS") confirmed in the time picker. */
    interface OnTimeCreatedListener {
        /**
         * The empty default lets implementers skip the time when they don't need it.
         */
        fun setTime(time: String) {}
    }

    /** The listener of the time picker's confirmed time. */
    var timeListener: OnTimeCreatedListener? = null

    fun setListener(listener: OnTimeCreatedListener?) {
        timeListener = listener
    }

    /** The time picker on [textView]; the same dialog as [showTimePickerDialog]. */
    fun showTimePicker(textView: TextView?, activity: Context) = showTimePickerDialog(textView, activity)

    /**
     * Read by DatePickerCallback on each picked date; null means the date goes nowhere.
     */
    var currentScreen: VoiceLaunchingContent? = null

    fun showTimePickerDialog(textView: TextView?, activity: Context) {

        var values: Array<String>? = arrayOf("00", "00", "00")
        val rawText = textView?.text?.toString()
        // The field must hold three colon-separated integers, such as "09:30:15" giving 9, 30 and
        // 15. Fewer parts or non-numeric text throw here.
        if (StringUtils.hasText(rawText)) {
            values = rawText?.split(":")?.toTypedArray()
        }

        val views      = TimePickerStateBinding.inflate(LayoutInflater.from(activity))
        val builder     = AlertDialog.Builder(activity).apply { setView(views.root) }
        // Ranges are set before values because NumberPicker clamps a value to its range, so an
        // hour of 25 would show as 23.
        views.hourPicker.run    { minValue = 0; maxValue = 23 }
        views.minutePicker.run  { minValue = 0; maxValue = 59 }
        views.secondPicker.run  { minValue = 0; maxValue = 59 }

        views.hourPicker.value = values?.get(0)?.toInt() ?: 0
        views.minutePicker.value = values?.get(1)?.toInt() ?: 0
        views.secondPicker.value = values?.get(2)?.toInt() ?: 0

        val formatter = ItemClickAction()
        views.hourPicker.setFormatter(formatter)
        views.minutePicker.setFormatter(formatter)
        views.secondPicker.setFormatter(formatter)

        builder.apply {
            setCancelable(true)
            // Confirm passes the picker binding and the target field to MultiActionClickListener.
            setPositiveButton(activity.getString(R.string.zohoinvoice_android_common_ok),MultiActionClickListener(views,textView))
            setNegativeButton(activity.getString(R.string.zohoinvoice_android_common_cancel), CancelDialogListener())
        }

        val dialog = builder.create()

        dialog.show()
    }
}
