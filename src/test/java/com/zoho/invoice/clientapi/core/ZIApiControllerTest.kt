package com.zoho.invoice.clientapi.core

import org.robolectric.RuntimeEnvironment
import com.android.volley.Request
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.common.ZIAppDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ZIApiControllerTest {
    private lateinit var server: StandInServer

    @Before
    fun pointAppAtStandIn() {
        server = StandInServer().start()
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
}
