package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

/**
 * Holds the arguments of one renderContent call so Compose can invoke it again when the content
 * recomposes.
 */
internal class EWayBillContentComposable(private val activity: CreateEWayBillActivity, private val uiState: EWayBillUiState, private val isReadOnly: Boolean, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Setting bit 1 in the changed flags forces the recomposed call to run rather than skip.
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { activity.renderContent(uiState, isReadOnly) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
