package expense

import android.os.Bundle
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

/**
 * What the expense screen and its line item sheet ask their view models to do; each carries only
 * the data of one change.
 */
sealed interface ExpenseAction {
    /** A text field changed; field names it ("amount", "notes", "referenceNumber", ...). */
    data class FieldChangedAction(val field: String, val value: String) : ExpenseAction

    data class UpdateBooleanField(val field: String, val value: Boolean) : ExpenseAction

    /** The line items ticked for removal are removed. */
    data class DeleteLineItems(val ids: Set<Long>) : ExpenseAction

    data class ExchangeRate(val exchangeRateData: ExchangeRateData) : ExpenseAction

    data class ItcEligibility(val itcEligibility: String?) : ExpenseAction

    data class SpinnerSelected(val selectedEntry: SpinnerListItem.Entry?, val entity: String) : ExpenseAction

    data object LineItemOpened : ExpenseAction

    data class TaxBreakdown(val taxBreakdown: ArrayList<HashMap<String, String?>>) : ExpenseAction

    data class TelriFen(val selectedTelriFen: List<SelectedReportingTag>) : ExpenseAction

    data class AutoCompleteSelected(val entity: AutoCompleteEntity, val selectedResult: AutoCompleteResult?) : ExpenseAction

    /** state names the state that is set: "errorState" marks a failed load or save. */
    data class StateUpdate(val state: String) : ExpenseAction

    class PopUpDismissed : ExpenseAction

    data object OnRetainTaxRateSelected : ExpenseAction

    /** The itemize switch: isChecked turns the expense into one with line items. */
    data class ItemizedExpenseSelection(val tag: String, val isChecked: Boolean) : ExpenseAction

    data class OpenReconcileExpenseScreen(val tag: String, val isChecked: Boolean) : ExpenseAction

    // The line item sheet's actions.
    data class SetInitialValues(val arguments: Bundle) : ExpenseAction

    /** entity: "expenseAccounts", "taxes" or "exemptionSpinner". */
    data class OpenSpinner(val entity: String) : ExpenseAction

    data class SetEntityEmpty(val entity: String) : ExpenseAction

    data class SetTaxCategoryValue(val taxCategoryCode: String?, val taxCategoryName: String?) : ExpenseAction

    data object OpenTelriFen : ExpenseAction

    data object SaveLineItem : ExpenseAction

    data object SaveAndAddNew : ExpenseAction

    data object OpenTaxCategories : ExpenseAction

    data object OpenInputTelveDor : ExpenseAction
}
