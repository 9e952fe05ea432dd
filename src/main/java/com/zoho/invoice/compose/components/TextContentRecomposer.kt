/*
 * Stores the arguments of one TextContent call so that call can be replayed with a fresh composer.
 * The file-level suppression lets it reach updateChangedFlags, which the runtime keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

// Re-runs TextContent when its recompose scope is invalidated.
class TextContentRecomposer(
   val text: String,
   val modifier: Modifier,
   val textAlign: TextAlign?,
   val color: Long,
   val fontSize: TextUnit?,
   val backgroundColor: Long,
   val letterSpacing: Long,
   val maxLines: Int,
   val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Each replay sets the lowest bit of the stored change flags, which Compose reads as
        // forcing the call to run, and passes them through updateChangedFlags.
        TextContent(
            text, modifier, textAlign, color, fontSize, backgroundColor, letterSpacing, maxLines, p1,
            updateChangedFlags(changed or 1)
        )
    }
}
