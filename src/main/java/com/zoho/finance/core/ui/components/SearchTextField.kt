/*
 * Wraps a Material3 OutlinedTextField as a one-line search box with a leading search icon, a
 * placeholder picked from two hint parameters and Search as the keyboard action. The text is not
 * held here. The caller keeps it and gets each edit through onValueChange.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * Single-line search field; a null [value] shows as empty. The placeholder is [searchHint], else [hint]; the keyboard's search
 * action calls [onSearchAction].
 */
@Composable
fun SearchTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    searchHint: String? = null,
    onSearchAction: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues()
) {
    // searchHint wins when both are set. For example, hint "Name" with searchHint "Search items"
    // shows "Search items", and with both null no placeholder slot is passed.
    val placeholder = searchHint ?: hint
    // contentPadding is applied as outer padding after the caller's modifier, not as padding
    // around the text inside the field.
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        modifier = modifier.padding(contentPadding),
        singleLine = true,
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchAction() })
    )
}
