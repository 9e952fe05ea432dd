package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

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
    private val content: @Composable () -> Unit = {
        // Bit 8 of the defaults mask: the color was left out, so LabeledValue's default applies.
        if (defaults and 8 != 0) LabeledValue(label, value, modifier)
        else LabeledValue(label, value, modifier, Color(color.toULong()))
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, int: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
}
