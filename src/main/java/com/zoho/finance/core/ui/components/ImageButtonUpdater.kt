/*
 * Stores the arguments of one ImageButton call, including its click callback and optional colour
 * filter. Each call to invoke inside composition draws ImageButton again with these same stored
 * values.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape

class ImageButtonUpdater(public val modifier: Modifier, public val imageModifier: Modifier, public val alignment: Int, public val shape: Shape, public val contentPadding: PaddingValues, public val colorFilter: ColorFilter?, public val onImageClick: () -> Unit, ) {
         @Composable
         fun invoke() =  ImageButton(modifier, imageModifier, alignment, shape, contentPadding, colorFilter, onImageClick)
}
