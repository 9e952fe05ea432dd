/*
 * Holds the text, colours and click handler for a DialogButton and draws it each time the object
 * is invoked inside a composition.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DialogButtonLambda(
    private val scope: RowScope,
    private val textColor: Color,
    private val text: String,
    private val buttonColor: Color,
    private val onClick: () -> Unit,) {
    @Composable
    operator fun invoke() {
        // Named arguments tie each value to its parameter, whatever the constructor order.
        DialogButton(
            textColor = textColor,
            text = text,
            buttonColor = buttonColor,
            onClick = onClick
        )
    }
}
