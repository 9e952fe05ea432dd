package expenseresult

import com.zoho.invoice.model.expense.Expense

/** The answer of saving an expense: the saved expense and the server's message. */
data class ExpenseDetailsResult(
    val expense: Expense? = null,
    val message: String? = null,
)
