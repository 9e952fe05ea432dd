/*
 * Builds the body of a selection sheet as a column-scoped function object: a title button that
 * dismisses, then either an empty-state message or a lazy list of rows drawn by the caller. The
 * constructor values are captured once into a composable lambda that invoke runs. keyOf both keys
 * the rows and locates the selected item so the list can scroll to it.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource

import com.zoho.invoice.compose.components.ComponentText
import com.zoho.zsm.R

class SelectionSheetBodyLambda(
    private val title: String, private val onDismiss: () -> Unit,
    private val items: ArrayList<Any?>,
    private val selectedKey: Any?,
    private val contentPadding: PaddingValues,
    requester: FocusRequester,
    private val emptyMessage: String,
    private val keyOf: (Any?) -> Any,
    private val row: @Composable (Any?) -> Unit
) : Function3<ColumnScope, Composer?, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().navigationBarsPadding(), Arrangement.Top, Alignment.Start) {
            ActionButton(
                label = title, onClick = onDismiss,
            )
            // An empty list shows only emptyMessage, centered in the disabled-text color, and no
            // list state is created or scrolled.
            if (items.isEmpty()) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    ComponentText.text(
                        emptyMessage,
                        color = colorResource(R.color.zb_comp_disabled_field_text_color),
                        textStyle = MaterialTheme.typography.bodyMedium.fontSize
                    )
                }
            } else {
                val listState = rememberLazyListState()
                // Position of the item whose key matches the selected key, -1 when there is none
                val selectedIndex = if (selectedKey != null) items.indexOfFirst { keyOf(it) == selectedKey } else -1
                // Keyed on selectedIndex, so the scroll runs on first composition and again only
                // when the index changes. With keys [a, b, c] and selectedKey b, index 1 is
                // scrolled into view, while a null or unmatched key gives -1 and no scroll.
                LaunchedEffect(selectedIndex) { if (selectedIndex >= 0) listState.scrollToItem(selectedIndex) }
                LazyColumn(Modifier.fillMaxWidth(), listState, contentPadding) {
                    // LazyColumn requires each key to be unique, so keyOf must return distinct
                    // values for distinct items. The keys also let each row's state follow its
                    // item when the list changes.
                    items(items, key = keyOf) { item -> row(item) }
                }
            }

        }
    }
    // A composable lambda is compiled to a (ColumnScope, Composer, Int) function, so it runs with the given scope, composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) = (content as (ColumnScope, Composer?, Int) -> Unit).invoke(p1, p2, p3)
}
