/*
 * Wraps ImageViewer in a Composable lambda and exposes it as a (Composer, Int) function. Code that
 * holds only that function type can then render the image with its back action.
 */
package com.zoho.invoice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.finance.util.ImageSource

class ImageSourceComposable(
    private val source: ImageSource,
    private val onBackClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        ImageViewer(source, onBackClick)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, flags: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, flags)
}
