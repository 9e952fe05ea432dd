package com.zoho.invoice.modules.currency.kotlin

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import testing.legible
import com.zoho.zsm.R
import testing.StandInApp
import testing.organizationOnServer
import testing.startedFromSettings
import testing.step
import testing.tappable
import testing.windowNodes

/** The currencies screen (the settings home's "Currencies" row) lists the organisation's currencies from the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CurrencyListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun currenciesScreenListsTheServersCurrenciesAndOneIsDeletedFromItsRowMenu() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer(""""date_format":"yyyy-MM-dd"""", "full_access")
        standIn.server.add("settings/currencies", """{"currency_id":"c1","currency_code":"GBP","currency_name":"Pound Sterling","currency_symbol":"£","is_base_currency":true}""")
        standIn.server.add("settings/currencies", """{"currency_id":"c2","currency_code":"EUR","currency_name":"Euro","currency_symbol":"€"}""")
        val currencies = standIn.startedFromSettings { it.currencies }
        val before = standIn.server.requests.count { it.startsWith("GET /api/v3/settings/currencies?") }
        ActivityScenario.launch<CurrencyActivity>(currencies).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull("the list shows the server's currencies: ${screen.diagnostics()}", screen.node("EUR"))
            assertTrue(screen.diagnostics(), screen.allTexts().any { it.contains("GBP") })
            // The base currency's badge reads: its words stand out from the badge drawn behind them.
            scenario.onActivity { a ->
                val badge = windowNodes(merged = false).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == a.getString(R.string.zb_base_currency) } }
                assertTrue(legible(a.window.decorView, badge.boundsInWindow.run { android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }))
            }
            // Read once on the first open (the view model's load; the back-stack effect skips the list's own entry).
            assertEquals(standIn.server.requests.toString(), before + 1, standIn.server.requests.count { it.startsWith("GET /api/v3/settings/currencies?") })
            // The euro row's more-options icon, the menu's delete entry, then Delete in the confirmation.
            val delete = standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_items_msg)
            screen.node("EUR")!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            step { tappable(delete) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            step { if (tappable(delete) == null) true else null }
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_delete))
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/settings/currencies/c2") } })
            assertTrue(standIn.server.records["settings/currencies"]?.keys.toString(), standIn.server.records["settings/currencies"]?.containsKey("c2") == false)
            // The list, read again, no longer shows the euro.
            assertNotNull(screen.diagnostics(), standIn.await { screen.allTexts().takeIf { "GBP" in it && "EUR" !in it } })
        }
    }

    @Test
    fun viewExchangeRateListsTheCurrencysRatesFromTheServer() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer(""""date_format":"yyyy-MM-dd"""", "full_access")
        standIn.server.add("settings/currencies", """{"currency_id":"c1","currency_code":"GBP","currency_name":"Pound Sterling","currency_symbol":"£","is_base_currency":true}""")
        standIn.server.add("settings/currencies", """{"currency_id":"c2","currency_code":"EUR","currency_name":"Euro","currency_symbol":"€",
            "exchangerates":[{"exchange_rate_id":"r1","currency_id":"c2","rate":0.85,"is_current_rate":true,"effective_date":"2026-12-01","effective_date_formatted":"01 Dec 2026"}]}""")
        // Not closed at the end (let, not use): a scenario's close waits for the sheet's frames to end, so a failing step would hang.
        ActivityScenario.launch<CurrencyActivity>(standIn.startedFromSettings { it.currencies }).let { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            // The euro row's more-options icon, then the menu's entry (the menu is a popup, whose frames keep the idle from returning).
            val view = standIn.app.getString(com.zoho.zsm.R.string.zb_manual_currency_view_exchange_rate)
            screen.node("EUR")!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            step { tappable(view) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            step { if (tappable(view) == null) true else null }
            assertNotNull("the euro's rate shows: ${screen.diagnostics()}", screen.node("EUR 0.85"))
            assertNotNull(screen.diagnostics(), screen.node("01 Dec 2026"))
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/settings/currencies/c2/exchangerates") })
            // A new rate: the screen's "New exchange rate" opens the sheet (a nav dialog whose frames never settle: the looper is
            // run a task at a time, the windows read without idling); a date picked, a rate typed and Save send it; the sheet
            // closes and the list, read again, shows the rate with its date.
            fun tap(node: SemanticsNode?) = node!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Up to 20 s; the windows are read every 50 tasks, so the sheet's frames and the server's answer get their turns.
            fun <T> until(found: () -> T?): T? { var n = 0; val start = System.currentTimeMillis()
                while (System.currentTimeMillis() - start < 20_000) step { if (n++ % 50 == 0) found() else null }?.let { return it }; return null }
            fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            fun shown() = windowNodes().flatMap(::texts)
            val save = standIn.app.getString(com.zoho.zsm.R.string.save)
            fun rateField(shown: String, typed: String) = until { windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null &&
                it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown } }.let { it ?: error("no field \"$shown\": ${windowNodes().flatMap(::texts)} ${standIn.server.requests.takeLast(3)}") }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
            fun save() = tap(until { windowNodes().firstOrNull { n -> save in texts(n) && n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null } })
            fun rates() = standIn.server.records["settings/currencies"]!!.getValue("c2").getAsJsonArray("exchangerates").map { it.asJsonObject }
            // A row shows the rate after the currency's code, and its date below it.
            fun listed(rate: String) = shown().takeIf { t -> save !in t && "EUR $rate" in t && "2026-12-10" in t }
            tap(until { tappable(standIn.app.getString(com.zoho.zsm.R.string.zb_new_exchange_rate)) })
            tap(until { tappable(standIn.app.getString(com.zoho.zsm.R.string.zb_empty_date_error)) })
            val picker = until { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
            picker.updateDate(2026, 11, 10)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull("the picked date shows: ${shown()}", until { shown().takeIf { "2026-12-10" in it } })
            rateField("", "0.9")
            save()
            assertNotNull(standIn.server.requests.toString(), until { rates().firstOrNull { it.get("effective_date")?.asString == "2026-12-10" && it.get("rate").asString == "0.9" } })
            assertNotNull("the sheet closes and the new rate shows with its date: ${shown()}", until { listed("0.9") })
            // Its row's menu Edit opens the sheet with the rate; a changed rate is saved to it and shows.
            val row = windowNodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "EUR 0.9" } }
            tap(windowNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }.minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - row.boundsInRoot.center.y) })
            tap(until { tappable(standIn.app.getString(com.zoho.zsm.R.string.edit_action)) })
            rateField("0.9", "0.95")
            save()
            assertNotNull(standIn.server.requests.toString(), until { rates().firstOrNull { it.get("effective_date")?.asString == "2026-12-10" && it.get("rate").asString == "0.95" } })
            assertNotNull("the edited rate shows: ${shown()}", until { listed("0.95")?.takeIf { "EUR 0.9" !in it } })
            // Its menu's Delete, confirmed, takes it from the server and from the list.
            val edited = windowNodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "EUR 0.95" } }
            tap(windowNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }.minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - edited.boundsInRoot.center.y) })
            tap(until { tappable(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_items_msg)) })
            tap(until { tappable(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_delete)) })
            assertNotNull(standIn.server.requests.toString(), until { rates().takeIf { r -> r.none { it.get("rate").asString == "0.95" } } })
            assertNotNull("the deleted rate leaves the list: ${shown()}", until { shown().takeIf { "EUR 0.95" !in it && "EUR 0.85" in it } })
        }
    }

    @Test
    fun aCurrencyPickedFromTheSupportedOnesIsSavedAndListed() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer(""""date_format":"yyyy-MM-dd"""", "full_access")
        standIn.server.add("settings/currencies", """{"currency_id":"c1","currency_code":"GBP","currency_name":"Pound Sterling","currency_symbol":"£","is_base_currency":true}""")
        ActivityScenario.launch<CurrencyActivity>(standIn.startedFromSettings { it.currencies }).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zb_new_currency))
            val field = screen.node(standIn.app.getString(com.zoho.zsm.R.string.zb_currency_code_hint)) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!
            // The code field's picker (a sheet, whose frames never settle under Robolectric's idle: the looper runs a task at a
            // time) offers the server's supported currencies (settings/currencies/supportedcurrencies), the organisation's own left out.
            field.config[SemanticsActions.OnClick].action!!.invoke()
            val jpy = step { tappable("JPY") }
            assertTrue("the picker offers JPY", jpy != null && tappable("GBP") == null)
            jpy!!.config[SemanticsActions.OnClick].action!!.invoke()
            step { if (tappable("USD") == null) true else null }
            assertNotNull("the pick fills the name: ${screen.diagnostics()}", screen.node("Yen"))
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.save))
            val saved = standIn.await { standIn.server.records["settings/currencies"]?.values?.firstOrNull { it.get("currency_code").asString == "JPY" } }
            assertTrue(screen.diagnostics(), saved?.get("currency_name")?.asString == "Yen" && saved.get("currency_symbol").asString == "¥")
            // The form closes and the list, read again, shows the new currency.
            assertNotNull(screen.diagnostics(), standIn.await { screen.allTexts().takeIf { "Yen" in it && standIn.app.getString(com.zoho.zsm.R.string.zb_new_currency) in it && standIn.app.getString(com.zoho.zsm.R.string.save) !in it } })
            // Its row opens the edit form filled with the currency (the code is fixed there); a changed symbol is saved to it.
            screen.click("Yen")
            assertNotNull("the edit form shows the currency: ${screen.diagnostics()}", standIn.await { screen.allTexts().takeIf { "JPY" in it && "Yen" in it } })
            screen.type(standIn.app.getString(com.zoho.zsm.R.string.zb_currency_symbol), "JP¥")
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.save))
            val edited = standIn.await { standIn.server.records["settings/currencies"]?.values?.firstOrNull { it.get("currency_symbol").asString == "JP¥" } }
            assertEquals(screen.diagnostics(), "JPY", edited?.get("currency_code")?.asString)
        }
    }

}
