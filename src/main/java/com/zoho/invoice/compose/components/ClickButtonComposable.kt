/*
 * Forwards every argument, in the same order and unchanged, to ClickButton, so it renders exactly
 * what ClickButton renders for these values.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ClickButtonComposable(
    modifier: Modifier,
    buttonText: String,
    isEnabled: Boolean,
    buttonColor: Color,
    shape: androidx.compose.ui.graphics.Shape,
    isOutlined: Boolean,
    textPadding: androidx.compose.foundation.layout.PaddingValues,
    onClick: () -> Unit
) = ClickButton(modifier, buttonText, isEnabled, buttonColor, shape, isOutlined, textPadding, onClick)
