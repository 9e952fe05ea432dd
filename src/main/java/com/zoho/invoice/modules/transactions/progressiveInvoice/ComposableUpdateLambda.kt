/*
 * Wraps one of two composable calls in an object that can be passed wherever a composable lambda
 * is expected. The untyped constructor arguments are cast back inside invoke according to kind, so
 * each caller must pair kind with matching argument types.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.material3.internal.p
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.TaskFormComposables

class ComposableUpdateLambda(
    private val receiver: Any,
    private val stateOrText: Any?,
    private val callbackOne: Function<*>,
    private val callbackTwo: Function<*>?,
    private val kind: Int
): @Composable () -> Unit {

    // kind 0 redraws the amount input section, any other kind the due date field
    @Composable
    override fun invoke() {
        when (kind) {
            // Here receiver must be a ConvertToProgressInvFragment and stateOrText a
            // ProgressiveInvoiceState. A mismatch only fails, with a ClassCastException, when the
            // lambda is composed.
            0 -> {
                (receiver as ConvertToProgressInvFragment).AmountInputSection(
                    stateOrText as ProgressiveInvoiceState,
                    callbackOne as (ProgressiveInvoiceAction) -> Unit,
                    callbackTwo as ((ProgressiveInvoiceAction) -> Unit)?
                )
            }

            else -> {
                // callbackTwo is cast to a non-null type here, so it must not be null for these
                // kinds, unlike kind 0 where it is optional.
                TaskFormComposables.showDueDateField(
                    receiver as Modifier,
                    stateOrText as String?,
                    callbackOne as () -> Unit,
                    callbackTwo as p
                )
            }
        }
    }

}
