/*
 * Restart block shared by two composables, chosen by kind. A kind of 0 re-renders the document
 * type field from a Context and an EWayBillUiState. Any other kind re-renders the current plan
 * card from license details and a click callback.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.settings.subscription2.screens.renderCurrentPlanCard

class LicenseOrContextComposable(
    private val first: Any?,
    private val second: Any,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // first and second must match the kind, or the casts throw ClassCastException;
                // changed has its low bit set before updateChangedFlags.
                renderDocumentTypeField(first as Context, second as EWayBillUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
            }
            else -> {
                renderCurrentPlanCard(first as LicenseDetails?, second as Function0<Unit>, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
            }
        }
    }
}
