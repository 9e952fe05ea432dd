/*
 * Recomposes a header from an argument that was captured when it was constructed. Type 0 draws the
 * tax summary header and any other type draws a preference header. Both receive the stored changed
 * mask with bit 0 set.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.window.embedding.i0_2
import com.zoho.modules.settings.preference.core.presentation.PreferenceComposables

// Recomposes the header with the captured arguments
class HeaderComposable(private val argument: Any, private val changed: Int, private val type: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        when(type) {
            // When type is 0, the argument must be an i0_2. Otherwise it must be a String, or the
            // cast throws.
            0 -> TaxSummaryComposables.TaxSummaryHeader(argument as i0_2, composer, updateChangedFlags(changed or 1))
            else -> PreferenceComposables.PreferenceHeader(argument as String, composer, updateChangedFlags(changed or 1))
        }
    }
}
