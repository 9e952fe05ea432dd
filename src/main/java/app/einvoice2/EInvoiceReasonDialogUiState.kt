/*
 * Immutable dialog state; the defaults mean empty reason, idle, no error, not dismissed.
 */
package app.einvoice2

data class EInvoiceReasonDialogUiState(
    val reason: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val dismiss: Boolean = false
)
