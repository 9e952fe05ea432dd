package com.zoho.invoice.modules.mainNavigation

import android.view.View
import android.widget.ImageView
import com.zoho.finance.imageLoader.ImageLoadResult

/**
 * Success shows imageView and hides the placeholder; Failure does the reverse. A null placeholder
 * is skipped.
 */
class ImageLoadVisibilityToggle(private val placeholderView: ImageView?, private val imageView: ImageView): (ImageLoadResult) -> Unit {
    override fun invoke(imageResult: ImageLoadResult) {
        when (imageResult) {
            ImageLoadResult.Failure -> {
                placeholderView?.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }
            ImageLoadResult.Success -> {
                placeholderView?.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
        }
    }
}
