/*
 * Captures the full argument list of one AmountText call, with colors kept as raw Long values and
 * IME action and keyboard type kept as Int. It also keeps three change-flag words and a defaults
 * bitmask. When the Compose runtime invokes it with a composer, it replays that call so the text
 * field can be redrawn without re-running its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

// Re-runs AmountText when its recompose scope is invalidated.
class TextFieldLambda(
   val text: String,
   val modifier: Modifier,
   val textStyle: TextStyle,
   val textColor: Long,
   val backgroundColor: Long,
   val maxLines: Int,
   val placeholder: String,
   val singleLine: Boolean,
   val placeholderColor: Long,
   val textFieldModifier: Modifier,
   val borderWidth: Float,
   val imeAction: Int,
   val keyboardActions: KeyboardActions,
   val focusState: MutableState<Boolean>,
   val trailingIcon: @Composable () -> Unit,
   val enabled: Boolean,
   val readOnly: Boolean,
   val shape: Shape,
   val keyboardType: Int,
   val colors: TextFieldColors,
   val isError: Boolean,
   val onValueChange: (String) -> Unit,
   val changed: Int,
   val changed1: Int,
   val changed2: Int,
   val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Only the first flag word gets bit 1 forced, which forces a recompose. changed1 and
        // changed2 are only normalized by updateChangedFlags, and defaults passes through
        // unchanged so omitted parameters still take their default values.
        AmountText(
            text, modifier, textStyle, textColor, backgroundColor, maxLines, placeholder, singleLine,
            placeholderColor, textFieldModifier, borderWidth, imeAction, keyboardActions, focusState, trailingIcon,
            enabled, readOnly, shape, keyboardType, colors, isError, onValueChange, p1,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), updateChangedFlags(changed2), defaults
        )
    }
}
