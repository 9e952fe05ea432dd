package modules.subscription.details

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.texts

/** A subscription opened as ModuleNavigator opens it: the details screen loads it (627 with its id) and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionDetailsScreenTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun open(id: String): ActivityScenario<DetailsActivity> = ActivityScenario.launch(
        Intent(standIn.app, DetailsActivity::class.java).putExtra("entity", "subscription").putExtra("entity_id", id))

    private fun ActivityScenario<DetailsActivity>.awaitTexts(vararg wanted: String) = standIn.await {
        var shown: List<String>? = null
        onActivity { shown = texts(it.window.decorView) }
        shown?.takeIf { s -> wanted.all { w -> s.any { it.contains(w) } } }
    }

    @Test
    fun detailsShowTheSubscriptionFromTheServer() {
        standIn.signInWithOrganization()
        val id = standIn.server.add("subscriptions", """{"customer_id":"11","customer_name":"Acme Traders","plan_name":"Gold","plan_code":"gold","amount":30,"status":"live","subscription_number":"SUB-00042"}""")
            .get("subscription_id").asString
        open(id).use { scenario ->
            assertNotNull(scenario.awaitTexts("SUB-00042", "Acme Traders", "Gold"))
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/subscriptions/$id") })
        }
    }
}
