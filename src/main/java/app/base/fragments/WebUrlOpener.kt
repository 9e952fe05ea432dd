/*
 * When invoked, opens the stored web address in a browser from the overview fragment's activity.
 */
package app.base.fragments

import com.zoho.invoice.util.InvoiceUtil

class WebUrlOpener(
    val fragment: TaxSettingsOverviewFragment,
    val webUrl: String
) : () -> Unit {
    override operator fun invoke() {
        InvoiceUtil.openUrlInBrowser(fragment.mActivity, webUrl)
    }
}
