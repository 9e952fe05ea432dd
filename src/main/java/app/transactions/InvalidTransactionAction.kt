package app.transactions

/**
 * Actions handled for the invalid-transactions list; ClearError carries no data, so one shared
 * instance serves.
 */
sealed class InvalidTransactionAction {
    data class FetchInvalidTransactions(val queryParams: Map<String, String>) : InvalidTransactionAction()
    data object ClearError : InvalidTransactionAction()
    /** The list's view went away: the count and its load state start over. */
    data object ClearState : InvalidTransactionAction()
}
