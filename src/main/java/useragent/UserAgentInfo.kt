package useragent

import com.zoho.finance.common.BaseAppDelegate

/** The user agent the app delegate builds at start, as support mails quote it; empty before that. */
object UserAgentInfo {
    val userAgent: String
        get() = BaseAppDelegate.getInstanceOrNull()?.userAgent?.toString().orEmpty()
}
