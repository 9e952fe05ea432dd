/*
 * Writes the date picked in the date-picker dialog into the fragment's inventory date field, if
 * the binding still exists.
 */
package com.zoho.modules.organization.creation

import android.view.View
import com.zoho.invoice.handler.dialog.DatePickerHelper

class DateSelectionListener(
    private val fragment: CreateOrganizationFragment
) : DatePickerHelper.DatePickerCallback {
    override fun onDatePicked(view: View?, date: String) {
        fragment.binding?.inventoryDate?.text = date
    }
}
