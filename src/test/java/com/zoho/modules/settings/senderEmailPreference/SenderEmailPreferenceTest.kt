package com.zoho.modules.settings.senderEmailPreference

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import kotlin.math.abs
import testing.ComposeScreen
import testing.StandInApp

/** The settings home's sender e-mail row, shown to users who may manage e-mail templates, opens the organisation's sender e-mails from the server; a sender is added there, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SenderEmailPreferenceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    // A dropdown menu is a popup window of its own (neither the activity's nor a dialog's): taps [text] there.
    private fun clickInPopup(text: String) {
        fun rootOf(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }
        val item = standIn.await {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
            views.mapNotNull(::rootOf).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null }
        } ?: error("No \"$text\" in a popup")
        item.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun senderEmailRowListsTheServersSenderEmails() {
        standIn.signInWithOrganization()
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("has_full_settings_access", true).putBoolean("can_manage_email_templates", true).commit()
        standIn.server.add("settings/senderemails", """{"email":"billing@acmetraders.example","name":"Acme Billing","is_verified":true}""")
        val started = ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "settings")).use { scenario ->
            val row = standIn.await {
                var found: View? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.view != null }?.binding?.senderEmailPreference }
                found
            }
            assertNotNull("the settings home shows the sender e-mail row", row)
            assertEquals(View.VISIBLE, row!!.visibility)
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()
        }
        assertEquals(SenderEmailPreferenceActivity::class.java.name, started?.component?.className)
        ActivityScenario.launch<SenderEmailPreferenceActivity>(started).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the server's sender e-mail shows: ${screen.diagnostics()}", screen.node("billing@acmetraders.example"))
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/senderemails") })
            // "New sender" asks for an address, which the server adds and the list shows.
            screen.click("New sender")
            screen.type("Choose sender email address", "accounts@acmetraders.example")
            screen.click("Save")
            assertNotNull("the added sender shows: ${screen.diagnostics()}", screen.node("accounts@acmetraders.example"))
            // A sender's menu (the icon on its row) edits its name on the server, and deletes it.
            fun menu(email: String, item: String) {
                val row = screen.node(email)!!.boundsInRoot.center.y
                screen.clickIcon { icons -> icons.minByOrNull { abs(it.boundsInRoot.center.y - row) } }
                clickInPopup(item)
            }
            menu("billing@acmetraders.example", "Edit")
            screen.type("Name", "Acme Accounts")
            screen.click("Save")
            assertNotNull("the edited name shows: ${screen.diagnostics()}", screen.node("Acme Accounts"))
            menu("accounts@acmetraders.example", "Delete")
            screen.click("Delete")
            val senders = standIn.await { standIn.server.records["settings/senderemails"]?.values?.takeIf { it.size == 1 } }
            assertEquals(standIn.server.requests.toString(), "Acme Accounts", senders?.single()?.get("name")?.asString)
        }
    }
}
