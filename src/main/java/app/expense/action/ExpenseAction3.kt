package app.expense.action

import android.os.Bundle
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

/**
 * Actions sent from the expense screen; each one carries only the data needed for a single change.
 */
sealed interface ExpenseAction3 {
    data class SetInitialValues(val arguments: Bundle) : ExpenseAction3

    /**
     * The entity string selects which field is changed; a null value is passed through as is.
     */
    data class SetTextFieldValue(val entity: String, val value: String?) : ExpenseAction3
    data class SetSpinnerValue(val entity: String, val value: SpinnerListItem.Entry?) : ExpenseAction3
    data class SetToggleValue(val entity: String, val value: Boolean) : ExpenseAction3
    data class SetTaxCategoryValue(val taxCategoryCode: String?, val taxCategoryName: String?) : ExpenseAction3
    data class UpdateItcEligibilityState(val itcEligibility: String?) : ExpenseAction3

    data class UpdateTelriFen(val reportingTags: List<SelectedReportingTag>) : ExpenseAction3

    /**
     * isSaveAndNew tells the handler whether the form should be reset for another entry after
     * saving.
     */
    data class SaveExpense(val isSaveAndNew: Boolean) : ExpenseAction3
}
