/*
 * Supplies the network layer with values from the app through NetworkInterface: cookie domain,
 * data-center prefix, company id, organization header name and the headers for requests. Most
 * methods hand off directly to CompanyUtil or APIUtil. getRequestHeaders builds a plain map and
 * takes its two header names from AccessTokenUtil.coreNetworkInterface. getHeadersBuilder builds
 * an OkHttp Headers.Builder and copies only the siteid value from the headers passed in.
 */
package adapters

import android.content.Context
import android.text.TextUtils
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.APIUtil
import com.zoho.util.AccessTokenUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Headers
import network.NetworkInterface

class CoreNetworkImpl @Inject constructor(
    @ApplicationContext context: Context,
): NetworkInterface {
    override fun getCookieDomain(): String {
        // ifEmpty puts in a fixed domain only when CompanyUtil returns an empty string.
        return CompanyUtil.getCookieDomain().ifEmpty { "service.example" }
    }

    override fun getDcPrefix2(): String {
        return CompanyUtil.getDcPrefix()
    }

    override fun getCompanyId(): String {
        return CompanyUtil.getCompanyID()
    }

    override fun isOrgHeaderDisabled(): Boolean {
        return APIUtil.shouldSendOrganizationId()
    }

    override fun getRequestHeaders(context: Context): HashMap<String, String> {
        val requestHeaders = HashMap<String, String>()
        requestHeaders.put("X-ZB-SOURCE", "zbandroid")
        val userAgent = BaseAppDelegate.getInstance().userAgent.toString()
        requestHeaders.put("User-Agent", userAgent)
        try {
            requestHeaders.put("X-ZB-CLIENT-VERSION", "202")
        } catch (e: Exception) {
            requestHeaders.put("X-ZB-CLIENT-VERSION", "1")
        }
        // Indexes 0 and 1 are both read, so the list must hold at least two entries; an empty name
        // at either index skips that header.
        val orgIdHeaderNames = AccessTokenUtil.coreNetworkInterface.getOrgIdHeaderNames()
        // The header named at index 0 carries the company id.
        if (!TextUtils.isEmpty(orgIdHeaderNames[0])) {
            requestHeaders.put(orgIdHeaderNames[0], CompanyUtil.getCompanyID())
        }
        if (!TextUtils.isEmpty(orgIdHeaderNames[1])) {
            try {
                requestHeaders.put(
                    orgIdHeaderNames[1],
                    "2.3.0"
                )
            } catch (e: Exception) {
            }
        }
        return requestHeaders
    }

    override fun getOrgIdHeaderNames(): ArrayList<String> {
        val sdID = "com.zoho.zsm"
        val orgIdHeaderList = ArrayList<String>()
        // sdID is a fixed value, so the second branch is the one taken.
        if (sdID == "com.zoho.inventory") {
            orgIdHeaderList.add("X-com-zoho-inventory-organizationid")
        } else if (sdID == "com.zoho.zsm") {
            orgIdHeaderList.add("X-com-zoho-subscriptions-organizationid")
        } else if (sdID == "com.zoho.commerce") {
            orgIdHeaderList.add("X-com-zoho-store-organizationid")
        } else if (sdID == "com.zoho.procurement") {
            orgIdHeaderList.add("X-com-zoho-expense-organizationid")
        } else {
            orgIdHeaderList.add("")
        }
        // The second entry is always empty, so getRequestHeaders skips its index-1 header when
        // these names are the ones it reads.
        orgIdHeaderList.add("")
        return orgIdHeaderList
    }

    override fun getHeadersBuilder(headers: Headers, context: Context): Headers.Builder {
        // The builder starts empty, so incoming headers are dropped except siteid, which is copied
        // below only when present and non-empty.
        val headersBuilder = Headers.Builder()
        headersBuilder.add("X-ZB-SOURCE", "zbandroid")
        headersBuilder.add("User-Agent", APIUtil.userAgent)
        // The organization header is added only when shouldSendOrganizationId returns false.
        if (!APIUtil.shouldSendOrganizationId()) {
            headersBuilder.add(APIUtil.getOrganizationIdHeaderName(), CompanyUtil.getCompanyID())
        }
        val siteId = headers["siteid"]
        if (siteId != null && siteId.isNotEmpty()) {
            headersBuilder.add("siteid", siteId)
        }
        // Connection: close asks the server to close the connection after the response.
        headersBuilder.add("Connection", "close")
        headersBuilder.add("ContentType", "application/x-www-form-urlencoded;charset=UTF-8")
        try {
            headersBuilder.add("X-ZB-CLIENT-VERSION", "202");
        } catch (e: Exception) {
            headersBuilder.add("X-ZB-CLIENT-VERSION", "1");
        }
        return headersBuilder
    }

    override fun trackIamException(eventGroup: String, eventProperties: HashMap<String, String>) {
        // Every call is recorded under the fixed iam_exception event, with the caller's group and
        // properties.
        AnalyticsTracker.trackEvent("iam_exception", eventGroup, eventProperties);
    }

    override fun getOrgIdHeaderName(): String {
        return APIUtil.getOrganizationIdHeaderName()
    }

    override fun isFeatureEnabled(): Boolean {
        return CompanyUtil.isFeatureEnabled()
    }

}
