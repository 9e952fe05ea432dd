/*
 * Sets up a logo image request that uses the default loader and the invoice logo URL, and sends
 * load-state changes to a LogoResultHandler for the fragment.
 */
package orgaddress

import com.zoho.finance.imageLoader.ImageRequestConfig
import com.zoho.invoice.util.APIUtil

class LogoRequestBuilder(private val fragment: OrgAddressFragment) : Function1<ImageRequestConfig, Unit> {

    override fun invoke(config: ImageRequestConfig) {
        config.useDefaultLoader = true
        val filePath = APIUtil.getInvoiceLogoUrl()
        config.path = filePath
        val resultHandler = LogoResultHandler(fragment)
        config.onStateChanged = resultHandler
    }

}
