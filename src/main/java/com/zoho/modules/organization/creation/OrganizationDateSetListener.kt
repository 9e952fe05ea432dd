/*
 * Writes the date picked in a DatePickerDialog into IntRef holders shared with the caller, formats
 * it as MM/dd/yyyy onto the presenter, and shows it.
 */
package com.zoho.modules.organization.creation

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zoho.invoice.util.InvoiceUtil
import kotlin.jvm.internal.Ref

class OrganizationDateSetListener(
    val dayRef: Ref.IntRef,
    val monthRef: Ref.IntRef,
    val yearRef: Ref.IntRef,
    val fragment: CreateOrganizationFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        datePicker: DatePicker?,
        year: Int,
        month: Int,
        date: Int
    ) {
        dayRef.element = date
        // The month is stored exactly as DatePicker reports it, which is zero-based.
        monthRef.element = month
        yearRef.element = year
        fragment.mPresenter.dateText = InvoiceUtil.formatDate(
            "MM/dd/yyyy",
            year,
            month,
            date
        )
        fragment.binding?.dateValue?.text = fragment.mPresenter.dateText
        // Clears any error shown earlier on the date field.
        fragment.binding?.dateValue?.error = null
    }
}
