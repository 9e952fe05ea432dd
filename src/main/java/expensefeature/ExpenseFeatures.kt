package expensefeature

/** What the organization's edition allows on an expense: reporting tags on its line items too. */
data class ExpenseFeatures(val isItemTagsSupported: Boolean = false)
