package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A search field over a list. */
object SearchHeader {

    /**
     * The search field ([placeholderTextId] as its hint), with an optional action button beside it ([button]: whether
     * it shows, its icon and its action), over the list [listColumnContent], which shows while [searchTextNotBlank]
     * (the entries searched) holds any.
     */
    @Composable
    fun SearchableList(
        searchText: String,
        button: Triple<Boolean, Int, () -> Unit>?,
        onQueryChange: (String) -> Unit,
        placeholderTextId: String,
        searchTextNotBlank: Collection<*>?,
        listColumnContent: @Composable () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedTextField(
                    value = searchText,
                    onValueChange = onQueryChange,
                    placeholder = { Text(placeholderTextId) },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                if (button != null && button.first) {
                    IconButton(onClick = button.third) {
                        Icon(painter = painterResource(button.second), contentDescription = null)
                    }
                }
            }
            if (!searchTextNotBlank.isNullOrEmpty()) {
                listColumnContent()
            }
        }
    }
}
