package com.zoho.invoice.clientapi.core

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.volley.Request
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.common.ZIAppDelegate
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ZIApiControllerTest {
    private lateinit var server: StandInServer
    private val answers = mutableListOf<Triple<String, Int?, ResponseHolder>>()
    private val listener = object : ApiResponseListener {
        override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
            answers.add(Triple("success", requestCode, response as ResponseHolder))
        }

        override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
            answers.add(Triple("error", requestCode, response as ResponseHolder))
        }
    }

    @Before
    fun pointAppAtStandIn() {
        server = StandInServer().start()
        HttpStackFactory.okHttpClient = server.trust(OkHttpClient.Builder()).build()
        // Kept as sign-in keeps them: the stored organization meta makes the app read them anew.
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit()
            .putString("dc_basedomain", server.domain).putString("org_id", "700").commit()
        BaseAppDelegate.getInstance().apply {
            dcBaseDomain = server.domain
            orgId = "700"
        }
    }

    @After
    fun stop() = server.close()

    private fun awaitAnswer(): Triple<String, Int?, ResponseHolder> {
        val end = System.currentTimeMillis() + 20000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answers.removeAt(0)
    }

    @Test
    fun requestIdsMapToMethodAndPath() {
        fun url(id: Int, entityId: String = "", action: String = "", module: String = "") =
            ZIApiController.buildUrl(ZIApiController.routeFor(id)!!, entityId, "&formatneeded=true", action, module)
        val base = "https://billing.${server.domain}/api/v3/"
        assertEquals(base + "organizations?organization_id=700&formatneeded=true", url(51))
        assertEquals(base + "subscriptions/9?organization_id=700&formatneeded=true", url(627, "9"))
        assertEquals(base + "contacts?organization_id=700&formatneeded=true", url(2))
        assertEquals(base + "products/5?organization_id=700&formatneeded=true", url(630, "5"))
        assertEquals(base + "invoices/3?organization_id=700&formatneeded=true", url(420, "3", module = "invoices"))
        assertEquals(base + "subscriptions/4/cancel?organization_id=700&formatneeded=true", url(635, "4"))
        assertEquals(base + "addons/editpage?organization_id=700&formatneeded=true", url(172, module = "addons"))
        assertEquals(Request.Method.GET, ZIApiController.routeFor(4)!!.method)
        assertEquals(Request.Method.POST, ZIApiController.routeFor(104)!!.method)
        assertEquals(Request.Method.DELETE, ZIApiController.routeFor(162)!!.method)
    }

    @Test
    fun errorAnswerReachesNotifyErrorResponse() {
        val controller = ZIApiController(RuntimeEnvironment.getApplication(), listener)
        controller.sendRequest(627, "404404", "&formatneeded=true")
        val answer = awaitAnswer()
        assertEquals("error", answer.first)
        assertEquals(627, answer.second)
        assertEquals(1002, answer.third.errorCode)
        assertEquals("Subscription 404404 does not exist.", answer.third.message)
    }
}
