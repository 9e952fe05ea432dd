package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

/**
 * One option of a more-options menu: its label content, an optional leading icon with its tint, and
 * the click action. Callers name the label content or text, and the click onClick or
 * onClickListener; the first one given is used. Hidden options are dropped from the menu.
 */
class IconData(
    content: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    iconRes: Int? = null,
    iconColorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null,
    onClickListener: (() -> Unit)? = null,
    @JvmField val contentDescription: String? = null,
    val visible: Boolean = true,
    val enabled: Boolean = true,
) {
    val content: @Composable () -> Unit = content ?: text ?: {}
    val icon: Int? = iconRes
    @JvmField val drawableRes: Int = iconRes ?: 0
    @JvmField val colorFilter: ColorFilter? = iconColorFilter
    val onClick: () -> Unit = onClick ?: onClickListener ?: {}
}
