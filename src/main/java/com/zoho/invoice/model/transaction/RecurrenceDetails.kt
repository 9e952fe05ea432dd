package com.zoho.invoice.model.transaction

import androidx.annotation.StringRes
import java.io.Serializable

/** A recurrence option of a recurring transaction: every repeatEvery recurrenceFrequency ("weeks", "months" ...). */
class RecurrenceDetails : Serializable {
    /** The text the option shows. */
    @StringRes
    var recurrenceText: Int = 0

    var repeatEvery: String? = null

    var recurrenceFrequency: String? = null

    /** The "custom" option, which shows the interval fields. */
    var canShowCustom: Boolean = false
}
