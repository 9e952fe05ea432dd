/*
 * Click listener that opens the terms-of-use page from a PrivacySettingsActivity target. The type
 * value has no effect, because the when has only an else branch.
 */
package com.zoho.invoice.modules.contact.details

import android.text.TextUtils
import android.view.View
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity

class ContactOptionsClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Every type expects a PrivacySettingsActivity as target.
     */
    override fun onClick(view: View) = when (type) {
        else -> (target as PrivacySettingsActivity).let {
            it.getPrivacySettingsHandler() as PrivacySecurityActivity
            // Build the terms of use URL for this app
            val path = if ("com.example.store" == "com.example.seller") "policy/terms" else "terms.html"
            // After the app-package checks, a non-empty CompanyUtil.getDomain() builds the address
            // from the company domain, and an empty one falls back to the fixed vendor host; path
            // is appended to whichever base is chosen.
            val selectedURL =
                if ("com.example.store" == "com.example.commerce") "https://www.vendor.example/commerce/$path"
                else if ("com.example.store" == "com.example.procurement") "https://www.vendor.example/procurement/$path"
                else if (TextUtils.isEmpty(CompanyUtil.getDomain())) "https://www.vendor.example/$path"
                else "https://www.${CompanyUtil.getDomain()}/$path"
            CompanyUtil.openUrl(
                it, selectedURL
            )
        }
    }
}
