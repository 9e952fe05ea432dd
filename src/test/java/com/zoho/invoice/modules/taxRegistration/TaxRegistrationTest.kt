package com.zoho.invoice.modules.taxRegistration

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import app.base.fragments.TaxSettingsOverviewFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.zsm.R
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.fromSettings
import testing.organizationOnServer
import testing.shown
import testing.step
import testing.tappable
import testing.windowNodes

/**
 * For an organisation whose edition has tax registrations (its tax meta from the server, which the start loads), the tax
 * preferences' tax settings row opens the tax registrations, which list the server's registrations; a row's menu marks
 * it inactive and active again, a row opens the registration's form, and the add button opens the form for a new one, which registers the number typed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaxRegistrationTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun taxSettingsRowListsAndMarksTheServersTaxRegistrations() {
        standIn.signInWithOrganization()
        // The organization's edition registers taxes, one or several (its tax meta, which the start loads).
        standIn.organizationOnServer(""""tax_meta":{"tax_registration_meta":{"is_tax_registration_supported":true,"is_multi_tax_registration_supported":true}}""", "full_access")
        standIn.server.add("settings/taxregistrations", """{"tax_reg_no":"GST-778812","type":"gst","jurisdiction":"Ontario","is_tax_registered":true}""")
        val started = standIn.fromSettings { scenario, settings ->
            scenario.onActivity { settings.binding!!.taxes.performClick() }
            val preferences = standIn.shown<TaxSettingsOverviewFragment>(scenario)
            assertNotNull("the taxes row opens the tax preferences", preferences)
            scenario.onActivity { preferences!!.binding!!.valueSix.performClick() }
            standIn.nextStarted()
        }
        assertEquals(TaxRegistrationActivity::class.java.name, started?.component?.className)
        ActivityScenario.launch<TaxRegistrationActivity>(started).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the server's registration shows: ${screen.diagnostics()}", screen.node("GST-778812"))
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/taxregistrations") })
            // The row's menu (a popup, whose frames never let the looper idle) marks it inactive on the server; the list, read
            // again, offers to mark it active, which does.
            fun <T> wait(what: String, found: () -> T?): T = step(found) ?: error("Stopped at $what: ${standIn.server.requests}")
            fun mark(item: Int, status: String) {
                val row = wait("the row") { tappable("GST-778812", SemanticsProperties.Text) }.boundsInRoot.center.y
                screen.clickIcon(settles = false) { icons -> icons.minByOrNull { abs(it.boundsInRoot.center.y - row) } }
                wait("the menu") { tappable(standIn.app.getString(item)) }.config[SemanticsActions.OnClick].action!!.invoke()
                wait("$status on the server") { standIn.server.records["settings/taxregistrations"]?.values?.firstOrNull { it.get("tax_reg_status")?.asString == status } }
            }
            mark(R.string.tax_registration_overflow_mark_inactive, "inactive")
            mark(R.string.tax_registration_overflow_mark_active, "active")
            // A row opens its registration, whose form shows the registration's number; back returns to the list.
            wait("the row") { tappable("GST-778812") }.config[SemanticsActions.OnClick].action!!.invoke()
            wait("the registration's number on its form") { windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "GST-778812" } }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The list's add button opens the form for a new registration.
            wait("the add button") { tappable(standIn.app.getString(R.string.tax_registration_list_add_new)) }.config[SemanticsActions.OnClick].action!!.invoke()
            wait("the new registration's form") { tappable(standIn.app.getString(R.string.tax_registration_register)) }
            // A number typed there and Register tapped: the server keeps the registration and the list shows it.
            screen.type("", "GST-900100")
            wait("the Register button") { tappable(standIn.app.getString(R.string.tax_registration_register)) }.config[SemanticsActions.OnClick].action!!.invoke()
            wait("the new registration on the server") { standIn.server.records["settings/taxregistrations"]?.values?.firstOrNull { it.get("tax_reg_no")?.asString == "GST-900100" } }
            wait("the new registration in the list") { tappable("GST-900100") }
        }
    }
}
