/*
 * Wraps a selection bottom sheet as a zero-argument composable function object. The constructor
 * captures what SelectionBottomSheet needs, and invoke runs that call through the compiled
 * (Composer, Int) form of a composable lambda.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class SelectionSheetLambda(
    private val title: String,
    private val items: ArrayList<Any?>,
    private val keyOf: (Any?) -> Any,
    private val emptyMessage: String, private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    sheetState: SheetState,
    private val selectedKey: Any?,
    private val contentPadding: PaddingValues,
    private val row: @Composable (Any?) -> Unit
) : Function2<Composer?, Int, Unit> {
    /**
     * The lambda is built once per instance, so every invoke redraws the sheet with the same
     * captured values, and showing different items or a different selection needs a new instance.
     */
    private val content: @Composable () -> Unit = {
        SelectionBottomSheet(title  = title, items  = items, keyOf  = keyOf, emptyMessage  = emptyMessage, onDismiss  = onDismiss, selectedKey  = selectedKey, contentPadding  = contentPadding, row  = row)
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
