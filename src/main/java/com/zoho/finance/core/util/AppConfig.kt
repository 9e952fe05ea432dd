package com.zoho.finance.core.util

/**
 * Shared app settings; packageName decides header choice in CoreAPIUtil.getApiHeader.
 */
object AppConfig {

    @JvmStatic
    var packageName: String = "com.zoho.books"

    /** True when [packageName] is the books package. */
    @JvmStatic
    val isBooksPackage: Boolean
        get() = packageName == "com.zoho.books"

    /** Base API path. */
    @JvmStatic
    var apiPath: String = "api/v3/"

    /** The address that support mails go to. */
    @JvmStatic
    var customSupportEmail: String = ""
}
