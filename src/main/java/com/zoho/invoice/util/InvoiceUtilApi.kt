package com.zoho.invoice.util

/** The API url of [url] with its path parameter and the extra query parameters (see [APIUtil.buildApiUrl]).
 * Kept beside InvoiceUtil, which is built before APIUtil. */
fun InvoiceUtil.buildApiUrl(url: String, param: String?, extraParam: String?): String =
    APIUtil.buildApiUrl(0, url, param, extraParam.orEmpty())
