package exceptionlist

// Sort order for the list query; the same for every entity type
class OffsetOrderQuery(private val presenter: ExceptionListPresenter) : () -> Any {
    /**
     * Rows come back in ascending offset_value order whatever the entity.
     */
    override fun invoke(): Any {
        return when (presenter.entity) {
            "items", "recurring_invoices", "invoices", "customers" -> {
                "offset_value ASC;"
            }
            else -> {
                "offset_value ASC;"
            }
        }
    }
}
