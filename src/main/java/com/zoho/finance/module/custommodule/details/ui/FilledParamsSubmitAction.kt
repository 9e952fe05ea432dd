/*
 * Submits filled-in additional parameters: it closes the current dialog in the view model, then
 * executes the custom button of the AdditionalParamsInput dialog with the filled values. The
 * dialog must be an AdditionalParamsInput, or the cast throws ClassCastException.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.ApprovalAction
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

class FilledParamsSubmitAction(
    private val `$customModuleDetailViewModel`: CustomModuleDetailViewModel,
    private val `$dialog`: ApprovalAction,
    private val `$filledParams`: List<Any>,
) :
    Function0<Unit> {
    override fun invoke(): Unit {
        `$customModuleDetailViewModel`.dismissDialog()
        `$customModuleDetailViewModel`.executeAdditionalParams((`$dialog`  as  ApprovalAction.AdditionalParamsInput).customButton, `$filledParams`)
    }
}
