/*
 * Immutable value grouping an image integer, a label and an amount kept as text.
 */
package expense

data class ExpenseAmountSummary(val image: Int, val label: String, val amount: String)
