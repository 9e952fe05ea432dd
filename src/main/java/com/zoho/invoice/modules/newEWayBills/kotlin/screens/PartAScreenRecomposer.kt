/*
 * Restart lambda for the place-of-delivery field. Each time Compose invokes it with a composer, it
 * calls renderPlaceOfDeliveryField again with the captured context and UI state. The incoming
 * changed value is ignored. The captured flags, with bit 1 set, go through updateChangedFlags
 * instead.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

public class PartAScreenRecomposer(
    private val context: Context,
    private val uiState: EWayBillUiState,
    private val flags: Int
) : Function2<Composer, Int, Unit> {  // implements kotlin.jvm.functions.Function2

    public override fun invoke(composer: Composer, changed: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { renderPlaceOfDeliveryField(context, uiState) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(flags or 1))
    }
}
