/*
 * Configures an image request for an item image. It uses the default loader only when the first
 * attachment has no local file path, and it tags the request with the image URL and sets the
 * rounded corners, error drawable and fixed pixel size.
 */
package com.zoho.invoice.modules.item.details

import android.text.TextUtils
import com.zoho.finance.imageLoader.CornerStyle
import com.zoho.finance.imageLoader.ImageRequestConfig
import com.zoho.finance.model.AttachmentDetails
import com.zoho.zsm.R

class ItemImageLoadAction(
    private val attachments: ArrayList<AttachmentDetails>,
    private val imageUrl: String,
    private val imageMode: Int,
    private val fragment: ItemDetailsFragment
) : Function1<ImageRequestConfig, Unit> {

    override fun invoke(config: ImageRequestConfig) {
        config.apply {
            // attachments must hold at least one entry, because index 0 is read unconditionally.
            useDefaultLoader = TextUtils.isEmpty(attachments[0].fileLocalPath)
            setTag(imageUrl)
            fillScale = true
            errorResId = R.drawable.ic_zb_empty_image
            shape = "rounded_corners"
            cornerStyle = CornerStyle(radius = 30)
            fixedSizePx = imageMode
            onStateChanged = { }
        }
    }
}
