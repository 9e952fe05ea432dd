package com.zoho.invoice.util

/** The date callback of a date field followed by a time field: DatePickerCallback. */
typealias DatePickerTextCallback = DatePickerCallback
