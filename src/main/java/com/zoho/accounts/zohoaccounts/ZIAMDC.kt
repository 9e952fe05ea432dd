/*
 * Describes a data center as a login URL, a display name string resource and a country code, with
 * an optional second display name string. The companion object holds the three known centers.
 */
package com.zoho.accounts.zohoaccounts

data class ZIAMDC(val url: String, val displayNameResId: Int, val countryCode: CountryCode, val displayNameStringOneAuth: String? = null) {
    companion object {
        val global = ZIAMDC("https://accounts.example", com.zoho.zsm.R.string.common_sso_dc_display_name_global, CountryCode.COM)
        val china = ZIAMDC("https://accounts-cn.example", com.zoho.zsm.R.string.common_sso_dc_display_name_china, CountryCode.CN)
        val uae = ZIAMDC("https://accounts-ae.example", com.zoho.zsm.R.string.common_sso_dc_display_name_uae, CountryCode.UAE)
        val e = global
        val g = uae
        val allDataCenters = mutableListOf(global, china, uae)
        /**
         * This refers to the same list object as allDataCenters, not a copy, so an addition
         * through either name shows in both.
         */
        val dataCenters = allDataCenters
    }
}
