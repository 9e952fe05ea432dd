package com.zoho.invoice.modules.settings.templates

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.templates.navigation.navigateToTemplate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2
import com.zoho.invoice.settings.template.AddTemplateBankDetailsBottomSheetFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.shown
import testing.fromDrawer
import testing.fromRow
import testing.tapDetailsMenuItem
import testing.windowNodes

/** An invoice's template changed from its details menu: the viewer lists the invoice templates, the one used is set on the invoice. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceTemplateChangeTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theChosenTemplateIsSetOnTheInvoice() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices/templates", """{"template_id":"T1","template_name":"Standard","template_type":"standard","is_default":true}""")
        standIn.server.add("invoices/templates", """{"template_id":"T2","template_name":"Spreadsheet","template_type":"excel"}""")
        standIn.server.add("invoices", """{"invoice_id":"905","invoice_number":"INV-00005","customer_id":"501","customer_name":"Acme","status":"sent","total":40.0,"balance":40.0,"date":"2026-12-01","template_id":"T1","line_items":[]}""")

        ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_invoices, "INV-00005")).use { detailsScenario ->
            detailsScenario.tapDetailsMenuItem(standIn, R.id.change_template)
            val viewer = standIn.nextStarted()!!
            assertEquals(ZITemplateViewerActivity::class.java.name, viewer.component?.className)
            ActivityScenario.launchActivityForResult<ZITemplateViewerActivity>(viewer).use { scenario ->
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/templates") } })
                // The other template's tile (over its name) tapped: set on the invoice, and the viewer closes with the change.
                val templates = ComposeScreen(standIn, scenario)
                var half = 0
                scenario.onActivity { half = it.window.decorView.width / 2 }
                val at = templates.node("Spreadsheet") { it.config.getOrNull(SemanticsProperties.Text) != null }!!.boundsInRoot
                templates.click("Spreadsheet") { it.size.width < half && it.boundsInRoot.bottom <= at.top + 1 && at.center.x in it.boundsInRoot.left..it.boundsInRoot.right }
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/invoices/905/templates/T2") } })
                assertEquals("T2", standIn.server.records["invoices"]!!["905"]!!.get("template_id").asString)
                val result = standIn.await { runCatching { scenario.result }.getOrNull() }!!
                assertEquals(Activity.RESULT_OK, result.resultCode)
                assertTrue(result.resultData.getBooleanExtra("is_changes_made", false))
                // Back on the details, the invoice is fetched again.
                val fetched = standIn.server.requests.count { it.startsWith("GET /api/v3/invoices/905") }
                detailsScenario.onActivity { org.robolectric.Shadows.shadowOf(it).receiveResult(viewer, result.resultCode, result.resultData) }
                assertNotNull(standIn.await { standIn.server.requests.count { it.startsWith("GET /api/v3/invoices/905") }.takeIf { it > fetched } })
            }
        }
    }

    @Test
    fun addingATemplateOpensTheGalleryOfTheModulesStandardTemplates() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices/templates", """{"template_id":"T0","template_name":"Mine","template_type":"elite","is_default":true}""")
        standIn.server.add("invoices/templates", """{"template_id":"T1","template_name":"Standard","template_type":"standard"}""")
        standIn.server.add("invoices/templates", """{"template_id":"T3","template_name":"Classic","template_type":"classic","bank_information_html":"Acme Bank, account 1234",
            "signature_url":"signature.png","signature":{"label":"Authorised signatory","signature_name":"A. Smith"}}""")
        // The settings' Templates row (home's drawer, Settings) opens the viewer on the invoices' templates.
        val viewer = standIn.fromDrawer(R.id.nav_settings) { home ->
            val settings = standIn.shown<SettingsFragment>(home)!!
            home.onActivity { settings.binding!!.templates.performClick() }
            standIn.nextStarted()!!
        }
        assertEquals(ZITemplateViewerActivity::class.java.name, viewer.component?.className)
        assertEquals("invoices", viewer.getStringExtra("entity"))
        ActivityScenario.launch<ZITemplateViewerActivity>(viewer).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/templates") } })
            // A template picked in the row (its tile over its name) is made the default from the preview's more menu.
            val templates = ComposeScreen(standIn, scenario)
            var half = 0
            scenario.onActivity { half = it.window.decorView.width / 2 }
            // The tile is the one right over the name, both read in the same laid-out frame (as a user looks, then taps).
            fun pick(name: String) {
                assertNotNull(templates.node(name))
                val tile = windowNodes().let { nodes ->
                    val at = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }.boundsInRoot
                    nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(name) }
                        .filter { it.size.width < half && it.boundsInRoot.bottom <= at.top + 1 && at.center.x in it.boundsInRoot.left..it.boundsInRoot.right }.maxByOrNull { it.boundsInRoot.bottom }
                }!!
                scenario.onActivity { tile.config[SemanticsActions.OnClick].action!!.invoke() }
                // The next frames show the pick before the user goes on.
                assertNotNull(templates.node(name))
            }
            fun more(action: Int) {
                // The more icon is the topmost small one (the preview is as wide as the screen; the tiles sit below it), once laid out:
                // a node not yet measured has no size.
                val icon = standIn.await { windowNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("null") }
                    .filter { it.size.width in 1 until half }.minByOrNull { it.boundsInRoot.top } }!!
                scenario.onActivity { icon.config[SemanticsActions.OnClick].action!!.invoke() }
                templates.click(standIn.app.getString(action))
            }
            // The template open at start (the default, Mine) deleted from the more menu, once confirmed: gone from the server and the row.
            // The row shows the templates first: the more menu acts on the one they select.
            assertNotNull(templates.node("Mine"))
            more(R.string.zohoinvoice_android_common_delete)
            templates.click(standIn.app.getString(R.string.button_ok))
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["invoices/templates"]!!.keys.takeIf { "T0" !in it } })
            assertNotNull("the viewer no longer shows Mine, nor the more menu", standIn.await { templates.allTexts().takeIf { "Standard" in it && "Mine" !in it && standIn.app.getString(R.string.zohoinvoice_android_common_delete) !in it } })
            pick("Classic")
            more(R.string.zi_template_set_as_default)
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["invoices/templates"]!!.values.filter { it.get("is_default")?.asBoolean == true }.map { it.get("template_id").asString }.takeIf { it == listOf("T3") } })
            assertNotNull("the viewer shows Classic as the default", templates.node(standIn.app.getString(R.string.zi_template_default)))
            // Tapping the preview opens its customise screen: the name edited there (the edit icon beside the Template header) and saved is the template's.
            templates.click("Classic") { it.size.width >= half }
            val customise = ComposeScreen(standIn, scenario)
            val save = standIn.app.getString(R.string.zi_save_template)
            assertNotNull(customise.diagnostics(), customise.node(save))
            // The bank details chip opens its sheet on the template's bank details (652). Saved (the sheet's page hands its text
            // to the sheet's script interface, which Robolectric's WebView doesn't run), they are the template's (651).
            customise.click(standIn.app.getString(R.string.zi_template_add_bank_details))
            var sheet: AddTemplateBankDetailsBottomSheetFragment? = null
            val shown = standIn.await {
                scenario.onActivity { a -> sheet = a.supportFragmentManager.fragments.filterIsInstance<AddTemplateBankDetailsBottomSheetFragment>().firstOrNull() }
                sheet?.binding?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.takeIf { "Acme Bank, account 1234" in it }
            }
            assertNotNull(customise.diagnostics(), shown)
            scenario.onActivity { sheet!!.binding!!.errorText.performClick() }
            assertTrue(shadowOf(sheet!!.binding!!.webView).lastLoadedUrl.startsWith("javascript:window.SCRIPT_INTERFACE.getMailContent("))
            scenario.onActivity { sheet!!.getMailContent("Acme Bank, account 5678") }
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["invoices/templates"]!!["T3"]!!.get("bank_information_html")?.asString?.takeIf { it == "Acme Bank, account 5678" } })
            assertNotNull("the sheet closes", standIn.await { var closed: Boolean? = null; scenario.onActivity { a -> if (a.supportFragmentManager.fragments.none { it is AddTemplateBankDetailsBottomSheetFragment }) closed = true }; closed })
            // The signature chip (Classic has one: "Edit signature") opens its sheet on the template's signature (139): its label and
            // name show. Its delete (140) takes the signature off the template; the sheet closes and the chip offers a new one.
            customise.click(standIn.app.getString(R.string.zb_edit_signature))
            var signature: SignatureBottomSheet? = null
            assertNotNull(standIn.server.requests.toString(), standIn.await {
                scenario.onActivity { a -> signature = a.supportFragmentManager.fragments.filterIsInstance<SignatureBottomSheet>().firstOrNull() }
                signature?.view?.let { listOf(R.id.signature_label_value, R.id.signature_name_value).map { id -> it.findViewById<TextView>(id).text.toString() } }?.takeIf { it == listOf("Authorised signatory", "A. Smith") }
            })
            scenario.onActivity { signature!!.requireView().findViewById<View>(R.id.signature_title).performClick() }
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["invoices/templates"]!!["T3"]!!.takeIf { !it.has("signature_url") } })
            assertNotNull("the sheet closes", standIn.await { var closed: Boolean? = null; scenario.onActivity { a -> if (a.supportFragmentManager.fragments.none { it is SignatureBottomSheet }) closed = true }; closed })
            assertNotNull(customise.diagnostics(), customise.node(standIn.app.getString(R.string.zb_create_signature)))
            // The name row shows the template's name.
            assertNotNull("the name row shows Classic: ${customise.diagnostics()}", customise.node("Classic"))
            customise.click("") { node -> node.config.getOrNull(SemanticsProperties.Text) == null && node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            customise.type("Classic", "Classic blue")
            customise.click(save)
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["invoices/templates"]!!["T3"]!!.get("template_name").asString.takeIf { it == "Classic blue" } })
            assertNotNull("the viewer shows the new name", templates.node("Classic blue"))
            // The viewer's add tile (first in the templates row, over its "Add" label) hands on the module and its standard templates' types and names.
            val viewerScreen = ComposeScreen(standIn, scenario)
            assertNotNull(viewerScreen.node("Classic"))
            val add = viewerScreen.node("Add")!!.boundsInRoot
            viewerScreen.clickIcon { tiles -> tiles.firstOrNull { it.boundsInRoot.bottom <= add.top + 1 && add.center.x in it.boundsInRoot.left..it.boundsInRoot.right } }
            var gallery: TemplateViewerViewModel2? = null
            val state = standIn.await {
                scenario.onActivity { a -> a.navController.currentBackStackEntry?.takeIf { it.destination.route!!.startsWith("template_gallery") }?.let { gallery = ViewModelProvider(it)[TemplateViewerViewModel2::class.java] } }
                gallery?.uiState?.value?.takeIf { it.templateList != null }
            }!!
            assertEquals(listOf("standard", "classic"), state.templateList)
            assertEquals("invoices", state.moduleName)
            // The row shows each template's tile over its name: tapping Classic's tile selects that template.
            val screen = ComposeScreen(standIn, scenario)
            val name = screen.node("Classic")!!.boundsInRoot
            screen.clickIcon { tiles -> tiles.firstOrNull { it.boundsInRoot.bottom <= name.top + 1 && name.center.x in it.boundsInRoot.left..it.boundsInRoot.right } }
            assertEquals("classic", gallery!!.uiState.value.templateType)
            // "Use this" customises Classic as a new template: named, given the picker's second theme colour and saved, it joins the module's templates and the viewer's row.
            screen.click(standIn.app.getString(R.string.settings_gallery_templates_usethis))
            val created = ComposeScreen(standIn, scenario)
            assertNotNull(created.diagnostics(), created.node(save))
            created.click("") { node -> node.config.getOrNull(SemanticsProperties.Text) == null && node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            created.type("", "Classic green")
            created.clickIcon { colours -> colours.filter { it.boundsInRoot.left >= half && it.size.width < half }.sortedBy { it.boundsInRoot.left }.getOrNull(1) }
            created.click(save)
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["invoices/templates"]!!.values.firstOrNull { it.get("template_name")?.asString == "Classic green" }
                ?.takeIf { it.get("theme_color")?.asString == "#25b36a" && it.get("template_type")?.asString == "classic" } })
            assertNotNull("the viewer lists the new template", created.node("Classic green"))
        }
    }

    @Test
    fun theSignatureSheetsCancelKeepsTheSignature() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices/templates", """{"template_id":"T3","template_name":"Classic","template_type":"classic","is_default":true,
            "signature_url":"signature.png","signature":{"label":"Authorised signatory","signature_name":"A. Smith"}}""")
        val viewer = standIn.fromDrawer(R.id.nav_settings) { home ->
            val settings = standIn.shown<SettingsFragment>(home)!!
            home.onActivity { settings.binding!!.templates.performClick() }
            standIn.nextStarted()!!
        }
        ActivityScenario.launch<ZITemplateViewerActivity>(viewer).use { scenario ->
            val templates = ComposeScreen(standIn, scenario)
            var half = 0
            scenario.onActivity { half = it.window.decorView.width / 2 }
            templates.click("Classic") { it.size.width >= half }
            val customise = ComposeScreen(standIn, scenario)
            // The signature sheet opened from its chip and closed with Cancel: the sheet closes, the signature stays on the template.
            fun openSignature(): SignatureBottomSheet? {
                customise.click(standIn.app.getString(R.string.zb_edit_signature))
                var signature: SignatureBottomSheet? = null
                return standIn.await {
                    scenario.onActivity { a -> signature = a.supportFragmentManager.fragments.filterIsInstance<SignatureBottomSheet>().firstOrNull() }
                    signature?.takeIf { s -> s.view?.findViewById<TextView>(R.id.signature_label_value)?.text?.toString() == "Authorised signatory" }
                }
            }
            val signature = openSignature()!!
            scenario.onActivity { signature.requireView().findViewById<View>(R.id.cancel_row).performClick() }
            assertNotNull("the sheet closes", standIn.await { var closed: Boolean? = null; scenario.onActivity { a -> if (a.supportFragmentManager.fragments.none { it is SignatureBottomSheet }) closed = true }; closed })
            // Opened again, it shows the same signature; nothing was deleted.
            assertNotNull(standIn.server.requests.toString(), openSignature())
            assertEquals(emptyList<String>(), standIn.server.requests.filter { it.startsWith("DELETE") })
            assertTrue(standIn.server.records["invoices/templates"]!!["T3"]!!.has("signature_url"))
        }
    }
}
