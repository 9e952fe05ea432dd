/*
 * Opens the preferences screen from settings, taps one row, then launches the screen that row
 * started and checks its load and save against standIn.server. These screens hand their server
 * work to ZInvoiceService as started-service intents, which Robolectric only records, so
 * runService takes each one and runs it directly after checking its entity number. Each test
 * therefore interleaves screen steps with runService calls in the order the screen queues them,
 * and a wrong order fails on the entity check. preferences first empties the services queued while
 * the screen was reached, so the first runService sees the row screen's own request.
 */
package com.zoho.invoice.ui.preferences

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import app.settings.InvoiceSettingsFragment
import app.settings.InvoiceModuleSettingsFragment
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.organizationOnServer
import testing.startedFromSettings
import testing.setPreference

/**
 * The quote, invoice and item preferences (the preferences screen's rows, from the settings home's Preferences row): each one's numbering loads from the
 * server (estimates/meditpage, invoices/meditpage) and an edit is saved back.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuotePreferencesTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Runs the request the screen handed to the app's service, as the system would. */
    private fun runService(entity: Int) {
        // nextStartedService removes the intent it returns, so successive calls see successive
        // requests.
        val request = standIn.await { shadowOf(standIn.app).nextStartedService }!!
        // A missing entity extra reads as 0 and fails the comparison.
        assertEquals(entity, request.getIntExtra("entity", 0))
        // Building and creating the service runs its onCreate before the request is handled.
        val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
        // onHandleIntent is protected on IntentService, so it is made accessible and called
        // directly on the test thread instead of on the service's worker thread.
        android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
    }

    /** The preferences screen, opened from the settings home's Preferences row; the services that the start left for the system are set aside. */
    private fun preferences(): Intent = standIn.startedFromSettings { it.preferences }.also { while (shadowOf(standIn.app).nextStartedService != null) Unit }

    @Test
    fun quotesRowLoadsTheNumberingAndSavesItsEdit() {
        standIn.signInWithOrganization(features = arrayOf("estimate"))
        standIn.organizationOnServer("", "full_access")
        // next_number is a string, so the leading zeros of 0042 are kept and compared as text.
        standIn.server.add("settings/estimates", """{"prefix_string":"QT-","next_number":"0042","auto_generate":true,"notes":"Thanks","terms":"Net 30"}""")
        val quotes = ActivityScenario.launch<GeneralPreferenceActivity>(preferences()).use { scenario ->
            scenario.onActivity { it.binding!!.estimate.performClick() }
            standIn.nextStarted()
        }
        assertEquals(EstimatePreferencesActivity::class.java.name, quotes?.component?.className)
        ActivityScenario.launch<EstimatePreferencesActivity>(quotes).use { scenario ->
            runService(413)
            val form = standIn.await {
                var found: InvoiceSettingsFragment? = null
                // The fragment counts only once its prefix shows QT-, so await waits past a
                // fragment that exists but has not been filled yet.
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<InvoiceSettingsFragment>().firstOrNull { it.prefixPref?.text == "QT-" } }
                found
            }
            assertEquals("the server's prefix shows: ${standIn.server.requests}", "QT-", form?.prefixPref?.text)
            assertEquals("0042", form!!.nextNumberPref?.text)
            // 0100 differs from the loaded 0042, so the saved check below cannot pass on the old
            // value.
            standIn.setPreference(form, form.nextNumberPref!!, "0100")
            // Performing menu item 0 on the preference toolbar queues the save, which runService
            // then runs as entity 45.
            scenario.onActivity { a -> a.findViewById<Toolbar>(R.id.preference_toolbar).menu.performIdentifierAction(0, 0) }
            runService(45)
            // await allows the record update to land after the service call returns.
            val saved = standIn.await { standIn.server.records["settings/estimates"]?.get("")?.get("next_number")?.asString?.takeIf { it == "0100" } }
            assertEquals(standIn.server.requests.toString(), "0100", saved)
            // The prefix must be kept alongside the new number.
            assertEquals("QT-", standIn.server.records["settings/estimates"]?.get("")?.get("prefix_string")?.asString)
        }
    }

    @Test
    fun invoiceRowLoadsTheInvoicesNumberingAndSavesItsEditAndAnIndianOrganizationsUpiQrCode() {
        standIn.signInWithOrganization()
        // The organization answer carries edition india, which this test needs for the UPI QR code
        // row at its end.
        standIn.organizationOnServer(""""edition":"india"""", "full_access")
        standIn.server.add("settings/invoices", """{"prefix_string":"INV-","next_number":"0007","auto_generate":true}""")
        val invoices = ActivityScenario.launch<GeneralPreferenceActivity>(preferences()).use { scenario ->
            scenario.onActivity { it.binding!!.invoice.performClick() }
            standIn.nextStarted()
        }
        assertEquals(InvoicePreferencesActivity::class.java.name, invoices?.component?.className)
        ActivityScenario.launch<InvoicePreferencesActivity>(invoices).use { scenario ->
            runService(413)
            // The invoice screen queues two requests, 413 and then 419, and they are run in that
            // order.
            runService(419)
            val form = standIn.await {
                var found: InvoiceModuleSettingsFragment? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<InvoiceModuleSettingsFragment>().firstOrNull { it.prefix?.text == "INV-" } }
                found
            }
            assertEquals("the server's prefix shows: ${standIn.server.requests}", "INV-", form?.prefix?.text)
            assertEquals(true, standIn.server.requests.any { it.startsWith("GET /api/v3/invoices/meditpage") })
            standIn.setPreference(form!!, form.nextNumber!!, "0100")
            scenario.onActivity { a -> a.findViewById<Toolbar>(R.id.preference_toolbar).menu.performIdentifierAction(0, 0) }
            // The invoice save is queued as entity 44.
            runService(44)
            val saved = standIn.await { standIn.server.records["settings/invoices"]?.get("")?.get("next_number")?.asString?.takeIf { it == "0100" } }
            assertEquals(standIn.server.requests.toString(), "0100", saved)
            // The organisation (India) sets its invoices' UPI QR code from the QR code row's sheet.
            standIn.await { form.invoiceUpiQrCode?.onPreferenceClickListener }
            // The await above holds until the QR code row has a click listener, so this click
            // reaches it.
            scenario.onActivity { form.invoiceUpiQrCode!!.performClick() }
            // The sheet counts only once its binding exists, which means its view has been
            // created.
            val sheet = standIn.await { form.childFragmentManager.fragments.filterIsInstance<app.barcode.ui.QrCodeBottomSheet>().firstOrNull { it.binding != null } }
            scenario.onActivity {
                val b = sheet!!.binding!!
                b.qrChoice.isChecked = true
                b.qrCodeTypeSpinner.setSelection(2)
                // The same UPI id goes into both the id and the confirm field, and the stored
                // qr_value is checked against it below.
                b.upiId.setText("acme@upi"); b.confirmUpiId.setText("acme@upi")
                b.save.performClick()
            }
            // The QR value is stored in the invoice preferences record, not in settings/invoices
            // where the numbering went.
            val qr = standIn.await { standIn.server.records["settings/preferences/invoices"]?.get("")?.getAsJsonObject("qr_code_details")?.get("qr_value")?.asString }
            assertEquals(standIn.server.requests.toString(), "acme@upi", qr)
        }
    }

    @Test
    fun itemsRowLoadsAndSavesTheHsnCodeSetting() {
        standIn.signInWithOrganization()
        // An Indian organization registered for tax.
        standIn.organizationOnServer(""""edition":"india","is_registered_for_sales_tax":true""", "full_access")
        // hsn_or_sac_digits 4 is expected to check the 4-digit radio, which the test waits for
        // below.
        standIn.server.add("settings/preferences/items", """{"is_hsn_or_sac_enabled":true,"hsn_or_sac_digits":4}""")
        val items = ActivityScenario.launch<GeneralPreferenceActivity>(preferences()).use { scenario ->
            // The row a user taps, by its label.
            scenario.onActivity { assertEquals("Items" to true, it.binding!!.item.let { row -> row.text.toString() to row.isShown }); it.binding!!.item.performClick() }
            standIn.nextStarted()
        }
        assertEquals(ItemsPreferencesActivity::class.java.name, items?.component?.className)
        ActivityScenario.launch<ItemsPreferencesActivity>(items).use { scenario ->
            runService(209)
            // takeIf turns an unchecked radio into null, so await keeps polling until the loaded
            // answer is applied. A timeout gives null and fails the test.
            assertEquals("the server's setting shows", true, standIn.await { var on: Boolean? = null; scenario.onActivity { a -> on = a.fourDigitHsnRadio.isChecked.takeIf { it } }; on })
            // Under its title, the HSN/SAC card (an Indian organization registered for tax) shows its switch and choices, labelled, as the answer set them.
            scenario.onActivity { a -> assertEquals("Items", a.toolbar.findViewById<android.widget.TextView>(R.id.label).text.toString()) }
            // A hidden control counts as empty text, so one comparison checks each control's
            // label, visibility and checked state. The 6-digit choice must be shown but unchecked.
            scenario.onActivity { a -> assertEquals(listOf("HSN or SAC code on items" to true, "4-digit HSN code" to true, "6-digit HSN code" to false),
                listOf(a.hsnSwitch, a.fourDigitHsnRadio, a.sixDigitHsnRadio).map { (if (it.isShown) it.text.toString() else "") to it.isChecked }) }
            // Turning the switch off and performing menu item 0 saves the setting, and the request
            // is then run as entity 210.
            scenario.onActivity { a -> a.hsnSwitch.isChecked = false; a.toolbar.menu.performIdentifierAction(0, 0) }
            runService(210)
            // takeIf { !it } waits for the stored flag to become false.
            val saved = standIn.await { standIn.server.records["settings/preferences/items"]?.get("")?.get("is_hsn_or_sac_enabled")?.asBoolean?.takeIf { !it } }
            assertEquals(standIn.server.requests.toString(), false, saved)
        }
    }

    @Test
    fun itemsWithInventoryOnAndNoStartDateAskForTheDateOnSaveAfterARotation() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access")
        // Inventory is on but the start date is empty, which is the case the save must refuse.
        standIn.server.add("settings/preferences/items", """{"is_inventory_enabled":true,"inventory_start_date":""}""")
        val items = ActivityScenario.launch<GeneralPreferenceActivity>(preferences()).use { scenario ->
            scenario.onActivity { it.binding!!.item.performClick() }
            standIn.nextStarted()
        }
        ActivityScenario.launch<ItemsPreferencesActivity>(items).use { scenario ->
            runService(209)
            // Waits until the inner layout is shown, so the loaded settings are in place before
            // the rotation.
            standIn.await { var shown: Boolean? = null; scenario.onActivity { a -> shown = a.innerRoot.isShown.takeIf { it } }; shown }
            // The screen is rotated before any start date is picked; the restored screen still has none.
            scenario.recreate()
            // Both the shown date text and the settings object's book start date must be empty
            // after recreate.
            scenario.onActivity { a -> assertEquals("" to "", a.startDateText.text.toString() to a.itemSettings!!.getBookStartDate()) }
            scenario.onActivity { a -> a.toolbar.menu.performIdentifierAction(0, 0) }
            // The latest dialog must still be showing, and its message is compared with the
            // empty-start-date error string.
            val asked = standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            assertEquals(standIn.app.getString(R.string.zb_android_empty_inventory_stock_date_error),
                asked?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
            // Nothing goes to the service: no save request.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The entity is paired with the start date, so an unexpected save shows what it
            // carried. Null means no service was started after the dialog.
            assertEquals(null, shadowOf(standIn.app).nextStartedService?.let { it.getIntExtra("entity", 0) to (it.getSerializableExtra("itemSettings") as? com.zoho.invoice.clientapi.settings.ItemSettings)?.getBookStartDate() })
        }
    }
}
