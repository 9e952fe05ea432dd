/*
 * Turns pop-up flags in the expense UI state into dialogs. PopUpFlagsObserver gives
 * ExpenseFragment.observeFlow a selector that yields the flags only when canShowPopUp is set, and
 * a ShowTaxPopUpReference. That reference picks a dialog from popUpType and then dispatches
 * PopUpDismissed to the fragment's view model. The retain-or-replace tax dialog can also dispatch
 * OnRetainTaxRateSelected from its positive button.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import expense.ExpenseAction
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpensePopUpData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the pop-up flags of the expense screen and shows the matching pop-up.
 */
internal class PopUpFlagsObserver(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The selector returns null both when popUpFlags is absent and when canShowPopUp is false.
        ExpenseFragment.observeFlow(
            fragment,
            flow,
            { state -> state.popUpFlags?.takeIf { it.canShowPopUp } },
            ShowTaxPopUpReference(fragment)
        )
    }
}

/**
 * Shows the tax related pop-up described by the given data and reports it as dismissed.
 */
internal class ShowTaxPopUpReference(private val fragment: ExpenseFragment) : (ExpensePopUpData) -> Unit {

    override fun invoke(popUpData: ExpensePopUpData) {
        // The selector already applies this check, and invoke repeats it. When canShowPopUp is
        // false, nothing is shown and PopUpDismissed is not dispatched.
        if (popUpData.canShowPopUp) {
            val popUpType = popUpData.popUpType
            if (popUpType == "RETAIN_REPLACE_TAX") {
                val mActivity: BaseActivity = fragment.mActivity
                // A non-empty selectedVendorId selects the vendor-associated wording for both
                // title and body; otherwise the default-tax wording is used. Both bodies format
                // defaultTaxNameFormatted into the string.
                val title = if (StringUtils.isNotEmpty(popUpData.selectedVendorId)) {
                    fragment.getString(R.string.zb_replace_retain_vendor_associated_tax_title)
                } else {
                    fragment.getString(R.string.zb_replace_retain_default_tax_title)
                }
                val message = if (StringUtils.isNotEmpty(popUpData.selectedVendorId)) {
                    fragment.getString(R.string.zb_replace_retain_vendor_associated_tax_body, popUpData.defaultTaxNameFormatted)
                } else {
                    fragment.getString(R.string.zb_retain_replace_default_tax_body, popUpData.defaultTaxNameFormatted)
                }
                val string = fragment.getString(R.string.zb_update_tax)
                val string2 = fragment.getString(R.string.zb_retain_tax)
                // Only the first button dispatches an action; the second sends nothing to the view
                // model.
                DialogUtils.showTwoButtonWarningDialog(
                    mActivity,
                    message,
                    title,
                    positiveButton = string,
                    negativeButton = string2,
                    positiveListener = { fragment.viewModel().dispatch(ExpenseAction.OnRetainTaxRateSelected) },
                )
            } else if (popUpType == "TAX_RATES_UPDATE_INFO") {
                val taxRatesUpdatedSource = popUpData.taxRatesUpdatedSource
                // Only these two sources get a message; any other source leaves the dialog with an
                // empty message.
                val message = if (taxRatesUpdatedSource == "vatTreatmentSpinner") {
                    fragment.getString(R.string.zb_update_tax_when_treatment_change)
                } else if (taxRatesUpdatedSource == "contact_api_response") {
                    fragment.getString(R.string.zb_update_tax_when_vendor_change)
                } else {
                    ""
                }
                DialogUtils.showMessageDialog(fragment.mActivity, message)
            }
            // Runs right after either dialog is shown, without waiting for a button press. It also
            // runs for any other popUpType, which shows nothing.
            fragment.viewModel().dispatch(ExpenseAction.PopUpDismissed())
        }
    }
}
