/*
 * Singleton screen keys in three sealed families, editor, spinner and list, each mapped to one
 * fragment by ExpenseNavigator.createFragment.
 */
package app.editor

/**
 * Sealing every level keeps createFragment's when blocks exhaustive, so a new object here needs a
 * matching fragment there.
 */
sealed class Destination {
    sealed class EditorDestination : Destination() {
        object InputTelveDorDestination: EditorDestination()

        object ExpenseDestination: EditorDestination()

        object ItemizedExpenseDestination: EditorDestination()

        object ExchangeRateEditorDestination: EditorDestination()

        object TaxOverrideDestination: EditorDestination()

        object TelriFenDestination: EditorDestination()
    }

    sealed class SpinnerDestination: Destination() {
        object AutoCompleteSpinnerDestination: SpinnerDestination()

        object CommonSpinnerDestination: SpinnerDestination()
    }

    sealed class ListDestination: Destination() {
        object ExpenseSummaryDestination: ListDestination()

        object ExpenseItemsDestination: ListDestination()
    }
}
