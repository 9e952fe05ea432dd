package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField

/** The field whose selection sheet is open: the number label or the registration type. */
enum class SelectionTarget { TaxRegLabel, TaxRegType }

/** What a date picker writes to: a date field of the form, or the deregistration sheet's draft date. */
sealed class DatePickerTarget {
    data class FieldDate(val field: TaxRegistrationField) : DatePickerTarget()
    data object DeregistrationDate : DatePickerTarget()
}

/** The date field whose picker is open, or None when no picker is shown. */
sealed class DateTarget {
    data object None : DateTarget()
    data class Field(val field: TaxRegistrationField) : DateTarget()
}
