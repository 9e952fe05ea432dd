package formatter

/** Cleans what is typed into an amount field: digits with at most one decimal point. */
object AmountInputFormatter {
    fun format(raw: String): String {
        val digits = raw.filter { it.isDigit() || it == '.' }
        val point = digits.indexOf('.')
        return if (point < 0) digits else digits.substring(0, point + 1) + digits.substring(point + 1).replace(".", "")
    }
}
