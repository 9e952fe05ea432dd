package modules.dashboard.network.model

/**
 * Expenses of the projects, with the total not yet billed.
 */
class ProjectExpenseResponse {
    var projectExpenses: ProjectExpenses = ProjectExpenses()
}

class ProjectExpenses {
    var total_unbilled_expense_formatted: String? = null
}
