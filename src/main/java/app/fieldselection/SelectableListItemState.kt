/*
 * Holds the inputs for one selectable row: its text, selected flag, tap handler, and an optional
 * icon and text colour.
 */
package app.fieldselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class SelectableListItemState(
    val text: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val icon: (@Composable () -> Unit)? = null,
    val textColor: Color? = null,
)
