package network

import android.content.Context
import okhttp3.Headers

/**
 * What the network layer needs from the app: the headers and organization of each request, and
 * where to report a failed token fetch. The app hands its implementation to AccessTokenUtil.
 */
interface NetworkInterface {
    fun getCookieDomain(): String

    fun getDcPrefix2(): String

    fun getCompanyId(): String

    fun isOrgHeaderDisabled(): Boolean

    fun getRequestHeaders(context: Context): HashMap<String, String>

    fun getOrgIdHeaderNames(): ArrayList<String>

    fun getHeadersBuilder(headers: Headers, context: Context): Headers.Builder

    fun trackIamException(eventGroup: String, eventProperties: HashMap<String, String>)

    fun getOrgIdHeaderName(): String

    fun isFeatureEnabled(): Boolean
}
