package com.zoho.modules.settings.senderEmailPreference

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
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
import testing.step
import testing.tappable
import testing.windowViews
import kotlin.math.abs

/** The settings home's sender e-mail row, shown to users who may manage e-mail templates, opens the organisation's sender e-mails from the server; a sender is added there (New sender), renamed (its menu, Edit, the edit sheet) and deleted (its menu, Delete, the dialog). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SenderEmailPreferenceTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    // The lowest icon (a tappable without text) of the window added last: the open sheet's add button.
    private fun sheetIcon(): SemanticsNode? {
        fun root(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return windowViews().mapNotNull(::root).lastOrNull()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
            ?.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.config.getOrNull(SemanticsProperties.EditableText) == null }
            ?.maxByOrNull { it.boundsInRoot.top }
    }

    @Test
    fun senderEmailsAreListedAddedRenamedAndDeleted() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access", "email_templates")
        standIn.server.add("settings/senderemails", """{"email":"billing@acmetraders.example","name":"Acme Billing","is_verified":true}""")
        val started = standIn.fromSettings { scenario, settings ->
            val row = settings.binding!!.senderEmailPreference
            assertEquals("the settings home shows the sender e-mail row", View.VISIBLE, row.visibility)
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()
        }
        assertEquals(SenderEmailPreferenceActivity::class.java.name, started?.component?.className)
        ActivityScenario.launch<SenderEmailPreferenceActivity>(started).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the server's sender e-mail shows: ${screen.diagnostics()}", screen.node("billing@acmetraders.example"))
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/senderemails") })
            // The row's menu (a popup) and the edit sheet run frames that never let the looper idle: it runs a task at a time there.
            fun <T> wait(what: String, found: () -> T?): T = step(found) ?: error("Stopped at $what: ${standIn.server.requests}")
            fun tap(text: String) = wait("\"$text\"") { tappable(text) }.config[SemanticsActions.OnClick].action!!.invoke()
            fun menu(item: String) {
                val row = wait("the row") { tappable("billing@acmetraders.example", SemanticsProperties.Text) }.boundsInRoot.center.y
                screen.clickIcon(settles = false) { icons -> icons.minByOrNull { abs(it.boundsInRoot.center.y - row) } }
                tap(item)
            }
            // The "New sender" button (its text is kept out of its semantics: the lowest icon) opens the add-sender form: a name, and
            // an address typed in the new-address sheet (the add button of the address picker); saved, it is added on the server and
            // the list, read again, shows it.
            screen.clickIcon(settles = false) { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } }
            wait("the name field") { tappable("", SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sales Desk"))
            wait("the typed name") { tappable("Sales Desk", SemanticsActions.SetText) }
            tap(standIn.app.getString(com.zoho.zsm.R.string.zb_choose_sender_email_address))
            wait("the address picker") { tappable(standIn.app.getString(com.zoho.zsm.R.string.zb_select_sender_email_address), SemanticsProperties.Text) }
            wait("its add button") { sheetIcon() }.config[SemanticsActions.OnClick].action!!.invoke()
            wait("the new address field") { tappable(standIn.app.getString(com.zoho.zsm.R.string.zb_enter_valid_email_address), SemanticsActions.SetText) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("sales@acmetraders.example"))
            wait("the typed address") { tappable("sales@acmetraders.example", SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!.invoke()
            wait("the chosen address") { tappable("sales@acmetraders.example").takeIf { tappable("sales@acmetraders.example", SemanticsActions.SetText) == null } }
            tap("Save")
            wait("the new sender on the server") { standIn.server.records["settings/senderemails"]?.values?.firstOrNull { it.get("email")?.asString == "sales@acmetraders.example" && it.get("name")?.asString == "Sales Desk" } }
            wait("the new sender listed") { tappable("sales@acmetraders.example", SemanticsProperties.Text)?.takeIf { tappable("sales@acmetraders.example", SemanticsActions.SetText) == null } }
            menu("Edit")
            wait("the name field") { tappable("Acme Billing", SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Acme Accounts"))
            wait("the typed name") { tappable("Acme Accounts", SemanticsActions.SetText) }
            tap("Save")
            wait("the rename on the server") { standIn.server.records["settings/senderemails"]?.values?.firstOrNull { it.get("name")?.asString == "Acme Accounts" } }
            wait("the sheet closing") { if (tappable("Acme Accounts", SemanticsActions.SetText) == null) true else null }
            // Delete, confirmed in the dialog, removes the sender on the server and from the list.
            menu("Delete")
            wait("the delete dialog") { tappable(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_delete_message), SemanticsProperties.Text) }
            tap("Delete")
            wait("the delete on the server") { standIn.server.records["settings/senderemails"]?.values?.takeIf { it.none { r -> r.get("name")?.asString == "Acme Accounts" } } }
            wait("the list without it") { if (tappable("billing@acmetraders.example", SemanticsProperties.Text) == null) true else null }
        }
    }
}
