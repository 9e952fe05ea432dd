package quickcreate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState

/**
 * A module the quick-create menu can offer: its key (the module opened), the label and icon
 * shown, and whether the user keeps it in the menu.
 */
data class QuickCreateItem(
    val key: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val isSelected: MutableState<Boolean>,
)
