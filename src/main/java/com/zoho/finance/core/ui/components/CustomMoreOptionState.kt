/*
 * Holds a more-options menu's entries, open flag, dismiss callback and screen offset.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.ui.unit.DpOffset

data class CustomMoreOptionState(
    val options: List<IconData>,
    val expanded: Boolean,
    val onDismissRequest: () -> Unit,
    val offset: DpOffset
)
