package app.reports

import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

/** The report filters as their presenter sees them: the reporting tags to offer, and a failed request. */
interface ReportFiltersView {
    fun showTelriFen(telriFen: ArrayList<ReportingTag>)

    fun onError(errorCode: Int, errorCause: Int?, errorMessage: String)
}
