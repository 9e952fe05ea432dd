/*
 * Stores a modifier, a zoom action and image content so that invoke can render ZFZoomableImage
 * with exactly those arguments.
 */
package com.zoho.finance.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ZFZoomableImageComposable(
    private val modifier: Modifier,
    private val zoomAction: () -> Unit,
    private val imageContent: @Composable (Modifier) -> Unit
) {
    @Composable
    fun invoke() {
        ZFZoomableImage(modifier, zoomAction, imageContent)
    }
}
