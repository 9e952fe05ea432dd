package com.zoho.network

import analytics.revenue.CommonChartResponse
import app.api.timer.ReportApi
import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.common.ZIAppDelegate
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
class ReportApiTest {
    @Test
    fun mrrReportComesFromStoredSubscriptions() {
        StandInServer().start().use { server ->
            HttpStackFactory.okHttpClient = server.trust(OkHttpClient.Builder()).build()
            BaseAppDelegate.getInstance().apply {
                dcBaseDomain = server.domain
                orgId = "700"
            }
            val lastMonth = LocalDate.now().minusMonths(1).toString()
            server.add("subscriptions", """{"customer_id":"1","amount":120,"interval_unit":"years","activated_at":"$lastMonth"}""")
            server.add("subscriptions", """{"customer_id":"2","amount":25,"interval_unit":"months","activated_at":"$lastMonth"}""")

            val api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()).create(ReportApi::class.java)
            val body = runBlocking { api.getMrr(mapOf("filter_by" to "ThisYear")) }!!.string()

            val chart = BaseAppDelegate.gson.fromJson(body, CommonChartResponse::class.java)
            assertEquals("35.00", chart.data!!.kpiDetails!!.kpiValueFormatted)
            assertEquals(35.0, chart.data!!.chartDetails!!.chartData!![0].last().value, 0.001)
            assertTrue(server.requests.single().startsWith("GET /api/v3/reports/mrr?filter_by=ThisYear&organization_id=700"))
        }
    }
}
