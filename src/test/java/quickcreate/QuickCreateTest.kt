package quickcreate

import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.homeIntent

/** A user whose role has no dashboard gets the quick-create tiles on the home; a tile opens that module's create screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuickCreateTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun homeWithoutDashboardAccessShowsQuickCreateTilesThatOpenTheCreateScreen() {
        standIn.signInWithOrganization()
        // The user's role gives no dashboard; the start stores the role's permissions from the organisation's meta.
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto","features":[]}""")
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true,"permission":{"dashboard":{"full_access":false,"dashboard_view":false}}}""")
        // The app started once before: its home is built from what that start stored.
        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use {
            assertNotNull(standIn.await { standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("has_dashboard_view_access", true).takeIf { !it } })
        }

        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val tiles = standIn.await {
                var found: QuickCreateFragment? = null
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                        .filterIsInstance<QuickCreateFragment>().firstOrNull { it.binding != null }
                }
                found
            }
            assertNotNull("the home shows the quick-create tiles", tiles)
            // The first slot is the first module the role may create: customers.
            val first = tiles!!.binding!!.firstItem
            assertEquals(standIn.app.getString(R.string.customer), first.firstActionName.text.toString())
            assertEquals(standIn.app.getString(R.string.subscription), first.secondActionName.text.toString())
            // Each of the six tiles, the rows scrolled as a user does, shows whole with its name.
            val binding = tiles.binding!!
            val scroll = generateSequence(binding.thirdItem.root.parent) { it.parent }.filterIsInstance<android.widget.ScrollView>().first()
            val cards = listOf(binding.firstItem, binding.secondItem, binding.thirdItem).flatMap { listOf(it.firstActionCard to it.firstActionName, it.secondActionCard to it.secondActionName) }
            assertTrue(cards.all { (card, _) -> testing.scrollTo(scroll, card) })
            assertEquals(listOf("Customer", "Subscription", "Payment Amount", "Invoice", "Estimate", "Expense"), cards.map { it.second.text.toString() })
            first.firstActionCard.performClick()
            val create = standIn.await {
                generateSequence { org.robolectric.Shadows.shadowOf(standIn.app).nextStartedActivity }
                    .firstOrNull { it.component?.className == CreateTransactionActivity::class.java.name }
            }
            assertNotNull("the customer tile opens the create screen", create)
            assertEquals("customers", create!!.getStringExtra("entity"))
            assertEquals("from_quick_create", create.getStringExtra("source"))
        }
    }

    /** On the dashboard, Customize opens the customisation sheet; a module picked there and saved takes a slot of the tile row. */
    @Test
    @Config(qualifiers = "h900dp") // a tall phone: the sheet's list shows its modules down to payments received
    fun customizingTheDashboardsQuickCreateTilesChangesTheRow() {
        standIn.signInWithOrganization("10234", "Acme", "customer", "item", "invoice", "expense", "payments_received")
        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            fun tile(title: Int) = standIn.app.getString(R.string.zb_quickaction_creation_text, standIn.app.getString(title))
            // Customers, invoices and expenses are picked by default; the row's fourth slot takes the first other module, items.
            assertNotNull(screen.diagnostics(), screen.node(tile(R.string.zohoinvoice_android_invoice_item)))
            assertFalse(screen.allTexts().contains(tile(R.string.zohoinvoice_payments_received)))
            // Swiped right, the tile row uncovers Customize, whose label (white as drawn) reads on the panel behind it.
            val customize = screen.node(standIn.app.getString(R.string.report_customize))!!
            val first = screen.node(tile(R.string.customer))!!.boundsInRoot
            screen.drag(first.center.x, first.center.y, 150f)
            assertNotNull(screen.diagnostics(), screen.node(tile(R.string.customer)) { it.boundsInRoot.left >= customize.boundsInRoot.right })
            val layouts = ArrayList<androidx.compose.ui.text.TextLayoutResult>()
            customize.config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!(layouts)
            var panel = 0
            scenario.onActivity { panel = (it.findViewById<android.view.ViewGroup>(R.id.dashboard_metrics).getChildAt(0).background as android.graphics.drawable.ColorDrawable).color }
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(layouts[0].layoutInput.style.color.toArgb(), panel) >= 4.5)
            screen.click(standIn.app.getString(R.string.report_customize))
            screen.click(standIn.app.getString(R.string.zohoinvoice_payments_received))
            screen.click(standIn.app.getString(R.string.save))
            assertNotNull("the sheet closes", standIn.await { if (standIn.app.getString(R.string.zb_suggested_modules) in screen.allTexts()) null else true })
            assertNotNull(screen.diagnostics(), screen.node(tile(R.string.zohoinvoice_payments_received)))
            assertFalse(screen.diagnostics(), screen.allTexts().contains(tile(R.string.zohoinvoice_android_invoice_item)))
        }
    }
}
