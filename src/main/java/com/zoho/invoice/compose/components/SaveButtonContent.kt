/*
 * Forwards every argument unchanged to SaveButton, so this composable draws whatever SaveButton
 * draws for the same inputs.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SaveButtonContent(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    containerColor: Color,
    activeContentColor: Color,
    saveButtonDecoration: SaveButtonDecoration,
    onSaveClick: () -> Unit
) = SaveButton(modifier, enabled, text, containerColor, activeContentColor, saveButtonDecoration, onSaveClick)
