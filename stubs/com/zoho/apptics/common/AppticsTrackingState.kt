// Stand-in for the analytics SDK's tracking states (com.zoho.apptics, not to be had): what the
// user allows to be tracked, usage and/or crashes, with or without personal data.
package com.zoho.apptics.common

enum class AppticsTrackingState(val usage: Boolean, val crash: Boolean, val withPii: Boolean) {
    USAGE_AND_CRASH_TRACKING_WITH_PII(true, true, true),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(true, true, false),
    ONLY_USAGE_TRACKING_WITH_PII(true, false, true),
    ONLY_USAGE_TRACKING_WITHOUT_PII(true, false, false),
    ONLY_CRASH_TRACKING_WITH_PII(false, true, true),
    ONLY_CRASH_TRACKING_WITHOUT_PII(false, true, false),
    NO_TRACKING(false, false, false),
}
