/*
 * Restart lambda for an icon-and-label row. Each invocation calls renderIconLabelRow again with
 * the captured enabled flag, value, index and modifier. The changed argument is ignored. The
 * captured flags, with bit 1 set, are passed through updateChangedFlags for the new call.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composable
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

    public override fun invoke(composer: Composer, changed: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { renderIconLabelRow(enabled, value, index, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(flags or 1))
    }
}
