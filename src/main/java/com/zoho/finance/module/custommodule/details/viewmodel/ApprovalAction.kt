/*
 * Represents which approval or record action is pending, as a closed set of cases; None stands for
 * no action, and only the two custom-button cases carry data.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable
import app.detail.AdditionalParam
import app.detail.CustomButton

@Immutable
sealed class ApprovalAction {
    data object None : ApprovalAction()

    data object SubmitForApproval : ApprovalAction()

    data object Approve : ApprovalAction()

    data object Reject : ApprovalAction()

    data class CustomButtonConfirm(val customButton: CustomButton) : ApprovalAction()

    data class AdditionalParamsInput(
        val customButton: CustomButton,
        val additionalParams: List<AdditionalParam>,
    ) : ApprovalAction()

    data object FinalApprove : ApprovalAction()

    data object DeleteRecord : ApprovalAction()
}
