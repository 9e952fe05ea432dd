package modules.dashboard.network.model

/**
 * Receivables aging summary: the invoice totals, and the amounts due per aging bucket.
 */
class AragingResponse {
    var invoice: AragingTotals? = null

    var currentTmp: Double = 0.0

    var upTo30DaysTmp: Double = 0.0

    var upTo60DaysTmp: Double = 0.0

    var upTo90DaysTmp: Double = 0.0

    var daysTmp: Double = 0.0
}

class AragingTotals {
    var total_formatted: String? = null
    var overdue_formatted: String? = null
    var sent_formatted: String? = null
}
