package analytics.revenue

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The dashboard's subscription summary card reads reports/subscriptions_summary through these classes. */
class DashboardSummaryParsingTest {

    @Test
    fun missingCountsReadAsZeroAndMissingPartsAsNull() {
        val json = """{"data":{"total":{"activations":3,"signups":5}}}"""
        val summary = Gson().fromJson(json, SubscriptionSummaryResponse::class.java).data!!
        assertEquals(3, summary.total!!.activations)
        assertEquals(5, summary.total!!.signups)
        assertEquals(0, summary.total!!.cancellations)
        assertNull(summary.chartDetails)
        assertNull(Gson().fromJson("{}", SubscriptionSummaryResponse::class.java).data)
    }
}
