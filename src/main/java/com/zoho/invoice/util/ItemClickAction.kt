package com.zoho.invoice.util

import android.widget.NumberPicker
import java.util.Locale

/** The time picker's number format: two digits (9 -> "09"). */
class ItemClickAction : NumberPicker.Formatter {
    override fun format(value: Int): String = String.format(Locale.getDefault(), "%02d", value)
}
