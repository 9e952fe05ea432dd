/*
 * Fills an image request for a profile picture: the default loader, the URL as tag, a circular
 * shape, an empty-person placeholder, and an ImageLoadVisibilityToggle over both image views as
 * the state-change callback.
 */
package com.zoho.invoice.modules.mainNavigation

import android.widget.ImageView
import com.zoho.finance.imageLoader.ImageRequestConfig
import com.zoho.zsm.R

class ProfileImageLoadAction(
    val imageUrl: String,
    val primaryImage: ImageView,
    val secondaryImage: ImageView,
) : Function1<ImageRequestConfig, Unit> {
    override fun invoke(config: ImageRequestConfig) {
        config.useDefaultLoader = true
        config.setTag(imageUrl)
        config.placeholderResId = R.drawable.ic_empty_person
        config.shape = "circle"
        config.onStateChanged =
            ImageLoadVisibilityToggle(
                primaryImage,
                secondaryImage,
            )
    }
}
