package com.zoho.invoice.util

import java.util.Locale

/** Text formats of the screens' messages. */
object FormatUtil {
    /** A label ("Items") as it reads inside a sentence ("items"). */
    fun formatText(text: String): String = text.lowercase(Locale.getDefault())
}
