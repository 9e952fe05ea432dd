package androidx.appcompat.widget

/**
 * String joins of the app merged under the short name its callers use: [a] puts [prefix] before
 * the number, e.g. a(7, "0") = "07", a(42, "row_") = "row_42".
 */
object t_2 {
    @JvmStatic
    fun a(value: Int, prefix: String): String = prefix + value
}
