/*
 * Composable lambda object that renders ZoomableImage with the stored source, modifier, content
 * scale and callbacks, so these arguments travel together as one value.
 */
package com.zoho.finance.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter

class ZoomableImageComposable(private val imageSource: ImageSource, private val modifier: Modifier, private val contentScale: ContentScale, private val onError: () -> Unit, private val onState: (AsyncImagePainter.State) -> Unit): @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ZoomableImage(imageSource, modifier, contentScale, onError, onState)
  }
}
