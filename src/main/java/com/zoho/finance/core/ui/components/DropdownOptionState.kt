/*
 * Holds what one dropdown option needs: composable text, flags for showing and enabling it, an
 * optional icon with its tint and description, and a click action.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

data class DropdownOptionState(
    val textContent: @Composable () -> Unit,
    val canShow: Boolean = true, val enabled: Boolean = true,
    val icon: Int? = null,
    val iconTintColor: ColorFilter? = null, val iconContentDescription: String = "",
    val action: () -> Unit,
)
