/*
 * Works as a function object that sets up an image request: it turns off the default loader, tags
 * the request with the URL and sends state changes to the fragment.
 */
package app.item.create

import com.zoho.finance.imageLoader.ImageRequestConfig
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ImageLoaderConfigurer(
    private val url: String,
    private val fragment: ItemCreateFragment
) : (ImageRequestConfig) -> Unit {

    override fun invoke(config: ImageRequestConfig) {
        config.useDefaultLoader = false
        config.setTag(url.toString())
        config.onStateChanged = fragment::onImageStateChanged
    }
}
