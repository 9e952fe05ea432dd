package report

/**
 * The autocomplete search cache table of ZFinanceDB, under the name the database lists it.
 */
typealias ReportEntity = report.model.AutocompleteCache
