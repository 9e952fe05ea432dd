package com.zoho.invoice.clientapi.core

import com.zoho.invoice.util.APIUtil

/**
 * The base of the URL builders of the service's requests (such as ReportQueries): the URL of an
 * API path, an entity id and the query parameters, built as APIUtil builds every request's.
 */
open class ApiUrlBuilder {
    companion object {
        @JvmStatic
        fun buildUrl(path: String, entityId: String?, params: String): String =
            APIUtil.buildUrl(path, entityId, params, "", "api/v3/", null, null)
    }
}
