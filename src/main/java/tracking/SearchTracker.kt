package tracking

import com.zoho.finance.util.AnalyticsTracker

/** Analytics of the list searches. */
object SearchTracker {

    /** A search of [entity]'s list was opened from [source] (the place on screen it was opened from). */
    fun trackSearch(entity: String?, source: String) {
        AnalyticsTracker.trackEvent("advanced_search", entity.orEmpty(), mapOf("source" to source))
    }
}
