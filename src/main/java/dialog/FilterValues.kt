package dialog

/**
 * Fixed filter values handed to the server: the list filters (one per title of the list's filter-title array, in
 * the same order), the columns the customer and vendor balance reports select, and the sort parameters every
 * sales report starts from.
 */
object FilterValues {
    val inboxFilters = arrayOf("Status.All", "Status.Processed", "Status.Unprocessed")
    val folderFilters = arrayOf("Status.All", "Status.Processed", "Status.Unprocessed")
    val itemGroupFilters = arrayOf("Status.All", "Status.Active", "Status.Inactive")
    val inventoryCountingFilters = arrayOf("Status.All", "Status.InProgress", "Status.Completed")
    val compositeItemFilters = arrayOf("Status.All", "Status.Active", "Status.Inactive")

    val CUSTOMER_FILTER: Array<String?> = arrayOf("customer_name", "invoiced_amount", "amount_received", "closing_balance")
    val VENDOR_FILTER: Array<String?> = arrayOf("vendor_name", "billed_amount", "amount_paid", "closing_balance")

    val defaultParams: Map<String, String> = mapOf("sort_order" to "A", "response_option" to "1")
}
