package exceptionlist

// Selection clause for the list query; the same for every entity type
class CompanyIdQuery(private val presenter: ExceptionListPresenter): () -> Any {
    /**
     * Every branch returns the same clause, so a new entity type gets the same clause
     * automatically.
     */
    override fun invoke(): Any {
        return when(presenter.entity){
            "items", "recurring_invoices", "invoices", "customers"->{
                "companyID=?"
            }
            else ->{
                "companyID=?"
            }
        }
    }
}
