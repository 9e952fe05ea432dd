package expensedraft

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import java.io.Serializable

/** An expense being created or edited, kept by the repository until it is saved or discarded. */
data class ExpenseDraft(
    val expense: ExpenseData? = null
) : Serializable
