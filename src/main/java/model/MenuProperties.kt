package model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ColorFilter

/** One action of a details screen's bottom bar: its menu key ("menu_edit" ...) and its label. */
@Immutable
data class MenuOption(
    val key: String,
    val label: String,
)

/**
 * The bottom bar of a details screen: up to three actions, whether the record may be edited, and
 * whether the main action is drawn in the secondary style.
 */
@Immutable
data class MenuProperties(
    val primaryAction: MenuOption? = null,
    val secondaryAction: MenuOption? = null,
    val tertiaryAction: MenuOption? = null,
    val canEdit: Boolean = false,
    val isSecondaryStyle: Boolean = false,
)

/** One row of a "more" menu sheet. */
@Immutable
data class MoreMenuItem(
    val label: String,
    val icon: Int,
    val iconColorFilter: ColorFilter? = null,
    val trailingIcon: Int? = null,
    val trailingIconColorFilter: ColorFilter? = null,
    val isLoading: Boolean = false,
    val textColor: androidx.compose.ui.graphics.Color? = null,
    val onClick: () -> Unit,
)
