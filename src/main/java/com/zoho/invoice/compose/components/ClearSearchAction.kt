/*
 * Click handler that empties the search text and then drops focus from the field.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.focus.FocusManager

class ClearSearchAction(
    val onSearchTextChange: (String) -> Unit,
    val focusManager: FocusManager
) : () -> Unit {

    override fun invoke() {

        onSearchTextChange("")
        focusManager.clearFocus()
    }
}
