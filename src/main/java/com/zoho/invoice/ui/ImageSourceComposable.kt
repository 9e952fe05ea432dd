package com.zoho.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.util.ImageSource

class ImageSourceComposable(
    private val source: ImageSource,
    private val onBackClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // OR-ing 1 into the changed flags forces this restart of ImageViewer to recompose.
        ImageViewer(source, onBackClick, composer, updateChangedFlags(changed or 1))
    }
}
