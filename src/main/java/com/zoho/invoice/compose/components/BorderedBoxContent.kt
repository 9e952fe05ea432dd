@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Restarts BorderedCard with the arguments it was first composed with.
class BorderedBoxContent(
    val modifier: Modifier,
    val borderWidth: Dp,
    val border: BorderStroke?,
    val content: @Composable () -> Unit,
    val changedFlags: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    // The arguments are the resolved ones, so the defaults mask is not passed on.
    private val card: @Composable () -> Unit = { BorderedCard(modifier, borderWidth, border, content) }

    // The saved changed flags get bit 0 set so the restarted call is not skipped.
    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, changed: Int) = (card as (Composer?, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
}
