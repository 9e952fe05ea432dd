/*
 * Holds the body of a modal bottom sheet as a (ColumnScope, Composer, Int) function. The body is a
 * column aligned to the top and start, with an optional header followed by the caller's content.
 * The content receives the sheet state captured at construction.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
internal class ModalBottomSheetLambda(
    private val modifier: Modifier,
    private val headerText: String?,
    private val onDismissRequest: () -> Unit,
    private val content: @Composable (SheetState) -> Unit,
    private val sheetState: SheetState
) : Function3<ColumnScope, Composer, Int, Unit> {

    private val body: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null headerText draws no header. Otherwise the header's click calls the same
            // onDismissRequest given to the constructor.
            headerText?.let {
                SheetHeader(it, onDismissRequest)
            }
            // Content always renders, below the header when there is one, and receives the
            // SheetState held by this instance.
            content(sheetState)
        }
    }

    // A composable lambda is compiled to a (receiver, Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) = (body as (ColumnScope, Composer?, Int) -> Unit).invoke(p1, p2, p3)
}
