/*
 * Adds string helpers: the uppercased first character (empty for empty input), and a non-null,
 * non-blank test.
 */
package app.collections

import java.util.Locale

fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        this[0].toString().uppercase(Locale.ROOT)
    } else {
        ""
    }
}

fun String?.isNotNullOrBlank(): Boolean{
    return this != null && this.isNotBlank()
}
