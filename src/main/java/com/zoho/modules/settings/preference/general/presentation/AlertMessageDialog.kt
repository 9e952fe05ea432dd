/*
 * A DialogFragment that builds an AlertDialog entirely from its arguments Bundle. getInstance
 * stores the values, and onCreateDialog reads them back, also when the dialog is recreated. The
 * buttons only dismiss; the caller gets no click callback.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with a title (when given), a positive button and, when its text is given (not 0), a
 * negative one; both close the dialog. The arguments survive recreation.
 */
class AlertMessageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing cancelable argument reads as false.
        isCancelable = args.getBoolean(CANCELABLE)
        return AlertDialog.Builder(requireContext()).apply {
            // A null title leaves the dialog without one.
            args.getString(TITLE)?.let { setTitle(it) }
            setMessage(args.getString(MESSAGE))
            setPositiveButton(args.getInt(POSITIVE)) { dialog, _ -> dialog.dismiss() }
            // A resource id of 0 means no negative button.
            args.getInt(NEGATIVE).takeIf { it != 0 }?.let { setNegativeButton(it) { dialog, _ -> dialog.dismiss() } }
        }.create()
    }

    companion object {
        private const val MESSAGE = "message"
        private const val TITLE = "title"
        private const val POSITIVE = "positive_button"
        private const val NEGATIVE = "negative_button"
        private const val CANCELABLE = "cancelable"

        /**
         * Everything goes into the arguments Bundle, the state the fragment gets back when it is
         * recreated.
         */
        fun getInstance(message: String?, title: String?, positiveButtonRes: Int, negativeButtonRes: Int, cancelable: Boolean) =
            AlertMessageDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                    putString(TITLE, title)
                    putInt(POSITIVE, positiveButtonRes)
                    putInt(NEGATIVE, negativeButtonRes)
                    putBoolean(CANCELABLE, cancelable)
                }
            }
    }
}
