/*
 * Stores the arguments of a ComponentText.StyledText call and replays them against a supplied
 * composer. Color and letter spacing are passed as raw Long values and the defaults mask is passed
 * unchanged, while the change mask gets its low bit set through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

class StyledTextRestartScope(
    val text: String,
    val modifier: Modifier?,
    val textAlign: TextAlign?,
    val color: Long,
    val fontSize: TextUnit?,
    val letterSpacing: Long,
    val maxLines: Int,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ComponentText.StyledText(
            text,
            modifier,
            textAlign,
            color,
            fontSize,
            letterSpacing,
            maxLines,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
