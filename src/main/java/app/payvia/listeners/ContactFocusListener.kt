package app.payvia.listeners

import android.view.View
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Keeps the customer autocomplete in step with focus while no contact is selected. Gaining focus
 * marks the field as editing. Losing focus without a selection clears the typed text and removes
 * the input layout's error, so half-typed text never remains.
 */
class ContactFocusListener(private val activity: PayViaICICIActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && !activity.mPstr.isContactSelected) {
            activity.customerAutoComplete.isEditing = true
        }
        if (!activity.mPstr.isContactSelected && !hasFocus) {
            activity.customerAutoComplete.isEditing = false
            activity.customerAutoComplete.setText("")
            activity.inputLayout.error = null
            activity.inputLayout.isErrorEnabled = false
        }
    }
}
