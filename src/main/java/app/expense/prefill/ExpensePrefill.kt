package app.expense.prefill

/**
 * Requires a document id and file name; vendorId, vendorName and fileType must be passed but may
 * be null, and source defaults to "receipt_inbox".
 */
data class ExpensePrefill(
    val documentId: String,
    val fileName: String,
    val fileType: String?,
    val amount: String? = null,
    val currencyCode: String? = null,
    val vendorId: String?,
    val vendorName: String?,
    val date: String? = null,
    val isPreGst: Boolean = false,
    val source: String = "receipt_inbox"
)
