/*
 * Runs one of two click actions over three untyped fields that each branch casts to the types it
 * expects. Branch 0 does what SliderResetAction does: it copies the last accepted slider value
 * back and closes the warning dialog. Any other classId handles a subscription error dialog: it
 * either revalidates the first stored purchase or opens support with the error's code, and in both
 * cases it then clears the dialog state.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.AnalyticsUtil

// Callback shared by two call sites; classId picks which body runs.
class TaskDetailCallback(
    val first: Any?,
    val classId: Int,
    val second: Any?,
    val third: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                // A field of the wrong type throws ClassCastException at its cast.
                val lastSliderValue = first as MutableFloatState
                val sliderValue = second as MutableFloatState
                val showSliderChangeWarningDialog = third as MutableState<Boolean>
                sliderValue.floatValue = lastSliderValue.floatValue
                showSliderChangeWarningDialog.value = false
            }
            else -> {
                val dialogState = first as InAppSubscribeViewModel.DialogState
                val errorDetails = second as AnalyticsUtil.ErrorDetails
                val inAppSubscribeViewModel = third as InAppSubscribeViewModel
                // Revalidation needs both a previous purchase and an error that allows validation;
                // if either is false, support is contacted instead.
                if (dialogState.isPreviousPurchase && errorDetails.canValidatePurchase) {
                    val purchases = inAppSubscribeViewModel.purchases
                    // When purchases is null, nothing is validated and the dialog is still cleared
                    // below.
                    val purchase = purchases?.get(0)
                    if (purchase != null) {
                        inAppSubscribeViewModel.validatePurchase(purchase)
                    }
                } else {
                    inAppSubscribeViewModel.onContactSupportClick(errorDetails.supportCode)
                }
                // This runs on both paths, which closes the dialog whatever action was taken.
                inAppSubscribeViewModel.dialogState.value = null
            }
        }
    }
}
