package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class PartAScreenUpdateWrapper(
    private val enabled: Boolean,
    private val value: Int,
    private val index: Int,
    private val modifier: Modifier,
    private val flags: Int
) : Function2<Composer, Int, Unit> {  // implements kotlin.jvm.functions.Function2

    /**
     * Restart lambda for recomposition: the incoming changed value is ignored and the captured
     * flags are reused with bit 1 set to force the call.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        renderIconLabelRow(
            enabled,
            value,
            index,
            modifier,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
