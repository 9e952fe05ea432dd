package com.zoho.finance.util

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.util.AccessTokenUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's request headers and the signed-in user's OAuth tokens to each request, and the
 * organization id to its query when the app sends one and the request has none.
 */
class RequestInterceptor(private val appDelegate: BaseAppDelegate) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        AccessTokenUtil.getPicassoHeader(appDelegate).forEach { (name, value) -> builder.header(name, value) }
        val network = AccessTokenUtil.coreNetworkInterface
        val companyId = network.getCompanyId()
        if (network.isOrgHeaderDisabled() && companyId.isNotEmpty() && request.url.queryParameter("organization_id") == null) {
            builder.url(request.url.newBuilder().addQueryParameter("organization_id", companyId).build())
        }
        return chain.proceed(builder.build())
    }
}
