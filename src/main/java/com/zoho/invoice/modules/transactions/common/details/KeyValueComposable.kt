package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes the labeled value with the captured arguments
class KeyValueComposable(
    private val label: String,
    private val value: String,
    private val modifier: Modifier,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * Bit 1 is forced into the changed flags on each call, while the defaults mask is passed
     * unchanged so omitted parameters keep their defaults.
     */
    override fun invoke(composer: Composer, int: Int) {
        TaxSummaryComposables.LabeledValue(
            label,
            value,
            modifier,
            color,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
