package com.zoho.invoice.model.common

import java.io.Serializable

/** A row of the common spinner bottom sheet: the id it selects, its text and an optional second line. */
class CommonSpinnerObj : Serializable {
    var id: String = ""

    var primaryText: String = ""

    var secondaryText: String? = null

    /** The text, under the name the e-way bill form reads. */
    val value: String
        get() = primaryText
}
