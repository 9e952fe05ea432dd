/*
 * Takes parameters in the order actionId, subject, target. For 0, subject must be a
 * ResolvableApiException and target a ZFMileageGPS; the resolution is started with request code
 * 3000. Otherwise, subject is an ExpenseLineItemFragment and target its UI state, whose telriFen
 * is passed to openTelriFen.
 */
package com.zoho.finance.gps.activity

import android.content.IntentSender
import android.view.View
import com.google.android.gms.common.api.ResolvableApiException
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import uistate.ExpenseLineItemUiState

class ResolutionClickListener(
    val actionId: Int,
    val subject: Any,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val exception = subject as Exception
                val activity = target as ZFMileageGPS
                try {
                    (exception as ResolvableApiException).startResolutionForResult(activity, 3000)
                    // This runs only if starting the resolution did not throw; on
                    // SendIntentException the tracking state is left unchanged.
                    activity.setTrackingState(6)
                } catch (e: IntentSender.SendIntentException) {
                    e.message
                }
            }
            else -> {
                val fragment = subject as ExpenseLineItemFragment
                val state = target as ExpenseLineItemUiState
                fragment.openTelriFen(state.telriFenView.telriFen)
            }
        }
    }
}
