/*
 * Supplies the content of a box that shows a zoomable image filling the available space, scaled to
 * fit, and writes the image's zoom changes into isZoomedState.
 */
package com.zoho.invoice.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.zoho.finance.util.ImageSource
import com.zoho.finance.util.ZoomableImage

internal class ZoomableImageContent(
    val isZoomedState: MutableState<Boolean>,
    val imageSource: ImageSource
) :
    Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, intValue: Int) {
        // Returns early and keeps the previous output when this flag test matches and the composer
        // reports that it may skip.
        if ((intValue and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxSize()
        val fit = ContentScale.Fit
        composer.startReplaceGroup(1709683615)
        // The zoom callback is created once and stored in the composition, so later recompositions
        // pass the same lambda instance to ZoomableImage.
        var onZoomChange = composer.rememberedValue()
        if (onZoomChange == Composer.Empty) {
            onZoomChange = { isZoomed: Boolean -> isZoomedState.value = isZoomed }
            composer.updateRememberedValue(onZoomChange)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        ZoomableImage(
            imageSource, modifier, fit, null,
            onZoomChange as (Boolean) -> Unit, composer, 25_008, 8
        )
    }
}
