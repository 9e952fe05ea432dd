/*
 * Actions the line item screen sends to change one line item. Each carries a single change, and
 * the entity strings name the field that changes.
 */
package app.expense.action

import android.os.Bundle
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

sealed interface ExpenseLineItemAction {
    /**
     * Carries the screen's argument Bundle as given, to seed the line item.
     */
    data class SetInitialValues(val arguments: Bundle) : ExpenseLineItemAction

    data class SetTextFieldValue(val entity: String, val value: String?) : ExpenseLineItemAction
    data class SetSpinnerValue(val entity: String, val value: SpinnerListItem.Entry?) : ExpenseLineItemAction
    data class SetToggleValue(val entity: String, val value: Boolean) : ExpenseLineItemAction
    data class SetTaxCategoryValue(val taxCategoryCode: String?, val taxCategoryName: String?) : ExpenseLineItemAction
    data class UpdateItcEligibilityState(val itcEligibility: String?) : ExpenseLineItemAction

    /**
     * Carries the full list of selected reporting tags, not a single change.
     */
    data class UpdateTelriFen(val reportingTags: List<SelectedReportingTag>) : ExpenseLineItemAction

    /**
     * isSaveAndNew tells a plain save apart from save-and-new.
     */
    data class SaveExpense(val isSaveAndNew: Boolean) : ExpenseLineItemAction
}
