package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.texts

/** The drawer's "product" key opens the products list in the main screen, filled from the server (630). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProductListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun productListShowsTheServersProducts() {
        standIn.signInWithOrganization("700", "Acme", "product")
        standIn.server.add("products", """{"name":"Cloud backup","description":"Nightly copies","status":"active"}""")

        val intent = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "product")
        ActivityScenario.launch<MainNavigationActivity>(intent).use { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("product", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/products") } })
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).firstOrNull { it.contains("Cloud backup") } } })
        }
    }
}
