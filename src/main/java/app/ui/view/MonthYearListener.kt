/*
 * Writes a picked month and year into the expiry field as MM/year.
 */
package app.ui.view

class MonthYearListener(private val owner: CardCreationBottomSheet) : (Int, Int) -> Unit {
    override fun invoke(selectedMonth: Int, selectedOptionYear: Int) {
        // The month is treated as zero-based and padded, so index 2 with year Y becomes "03/Y".
        val month = (selectedMonth + 1).toString()
        val monthFormat = if (month.length == 1) "0$month" else month
        owner.binding?.expiryEdit?.setText("$monthFormat/$selectedOptionYear")
    }
}
