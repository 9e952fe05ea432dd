package reportsui

/**
 * A sales report (by plan, addon, coupon; bad debts) as SalesReportsPresenter sees it.
 * updateDisplay codes: 1 the report (PlanReport), 2 loading, 6 a PDF to preview and 7 a PDF to
 * print (a FormFieldState with the file's uri as title and its path as subtitle).
 */
interface ReportsView {
    fun getFilterParams(): MutableMap<String?, String?>

    fun updateDisplay(state: Int, data: Any?)

    fun showError(requestId: Int?, errorCode: Int, message: String?)
}
