package app.chart.axis

/** The net revenue report as its presenter sees it: the filter of the request, the loaded graph (code 1), a failed request. */
interface RevenueReportView {
    fun getQueryParams(): String

    fun onDataLoaded(statusCode: Int?, data: Any?)

    fun onError(statusCode: Int?, errorCode: Int?, errorMessage: String)
}
