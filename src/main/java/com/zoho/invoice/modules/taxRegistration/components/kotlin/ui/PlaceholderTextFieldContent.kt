/*
 * Draws a single-line text input inside a padded, full-width box, and lays placeholder text under
 * it while the value is blank. Compose calls an instance with a composer and flags, and invoke
 * runs the stored composable lambda with them. Everything it renders therefore comes from the
 * constructor values captured when the instance was built. Edits leave only through onValueChange,
 * and the keyboard's Done action clears focus through the given FocusManager.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.TextComponents

/**
 * The field shows only the captured text and never stores edits itself. After onValueChange, the
 * caller must build a new instance with the new value, or the typed characters will not appear.
 */
class PlaceholderTextFieldContent(
    val text: String,
    val textStyle: TextStyle,
    val placeholder: String,
    val enabled: Boolean,
    val keyboardOptions: KeyboardOptions,
    val showDoneAction: Boolean,
    val onValueChange: (String) -> Unit,
    val focusManager: FocusManager,
) : Function2<Composer?, Int, Unit> {

    // Text field with a placeholder shown while the text is blank.
    private val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_12dp),
                    vertical = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_12dp)
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // isBlank also counts whitespace-only text as empty, so a value of three spaces still
            // shows the placeholder beneath the field.
            if (text.isBlank()) {
                // Reuses the field's font size so the placeholder and the typed text match in
                // size.
                TextComponents.ComponentText(
                    text = placeholder,
                    textAlignment = TextAlign.Start,
                    textColor = colorResource(id = com.zoho.zsm.R.color.zb_comp_disabled_field_text_color),
                    fontSize = textStyle.fontSize
                )
            }
            // readOnly mirrors enabled. When showDoneAction is false the caller's imeAction is
            // kept, so onDone runs only if that action is already Done.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = !enabled,
                textStyle = textStyle.copy(
                    color = colorResource(id = com.zoho.zsm.R.color.zb_primary_text),
                    textAlign = TextAlign.Start
                ),
                keyboardOptions = keyboardOptions.copy(
                    imeAction = if (showDoneAction) ImeAction.Done else keyboardOptions.imeAction
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
        }
    }

    /**
     * The flags pass through without the low bit set, so Compose may skip the content when nothing
     * has changed.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer?, Int) -> Unit).invoke(composer, changed)
    }
}
