/*
 * Deferred action that opens `webUrl` in a browser, using the settings fragment's `mActivity` when
 * invoked.
 */
package com.zoho.invoice.modules.settings.common

import com.zoho.invoice.util.InvoiceUtil

class OpenWebUrlAction(private val activity: SettingsFragment, private val webUrl: String) : () -> Unit {
    override fun invoke() {
        InvoiceUtil.openUrlInBrowser(activity.mActivity, webUrl)
    }
}
