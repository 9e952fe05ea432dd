/*
 * Builds ExternalAppBridgeActivity three times from one request intent. Each time the calling
 * package is set on its shadow before setup, and what it starts is read back through Robolectric.
 * For view and create, the started screen runs in its own scenario. Its result is passed back with
 * receiveResult, as the system would return it, and then the bridge's own result code and intent
 * are checked. The third run asks for an organization added to the content provider and confirms
 * the offered switch with the dialog's positive button.
 */
package modules.integration

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.GSFragmentActivity
import app.listeners2.CreateTransactionFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.DeviceFilter
import testing.StandInApp
import testing.addLineItem
import testing.pickCustomer
import testing.tapSave

/** The allowed other app asks to view an invoice of the signed-in user's organization: the invoice's details open; asked to create one, the invoice form opens and the saved invoice goes back to it; asked for another of the user's organizations, it offers the switch. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class ExternalAppBridgeTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun anotherAppOpensAnInvoicesDetails() {
        standIn.signInWithOrganization("10234", "Acme", "invoice", "item")
        // The details screen fetches this invoice from the fake server by its id, 4501.
        standIn.server.add("invoices", """{"invoice_id":"4501","invoice_number":"INV-04501","customer_name":"Acme","status":"sent","total":10.0,"date":"2026-12-01","line_items":[]}""")
        // The system lets another app (the caller, com.zoho.bigin) start only an exported screen.
        assertTrue(standIn.app.packageManager.getActivityInfo(android.content.ComponentName(standIn.app, ExternalAppBridgeActivity::class.java), 0).exported)
        // ORG_ID matches the signed-in organization, so no switch is offered in the first two
        // runs.
        val request = Intent(standIn.app, ExternalAppBridgeActivity::class.java)
            .putExtra("ACTION", "VIEW").putExtra("MODULE", "INVOICE").putExtra("RECORD_ID", "4501")
            .putExtra("ORG_ID", "10234").putExtra("ZUID", "7001")
        val controller = Robolectric.buildActivity(ExternalAppBridgeActivity::class.java, request)
        // setup runs the activity's creation, so the calling package must be set before it.
        shadowOf(controller.get()).setCallingPackage("com.zoho.bigin")
        controller.setup()

        // The bridge starts the details screen for a result, with module INVOICE mapped to the
        // invoices entity.
        val details = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(DetailsActivity::class.java.name, details.component?.className)
        assertEquals("invoices", details.getStringExtra("entity"))
        assertEquals("4501", details.getStringExtra("entity_id"))
        assertTrue(details.getBooleanExtra("isFromExternalAppAction", false))
        // Back from the invoice's details, the other app is handed the viewed invoice's id.
        ActivityScenario.launchActivityForResult<DetailsActivity>(details).use { scenario ->
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/4501?") } }
            // Back finishes the details screen, which produces the result read just below.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            val result = scenario.result
            // receiveResult delivers the details result to the bridge as its activity result.
            shadowOf(controller.get()).receiveResult(details, result.resultCode, result.resultData)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals("4501", shadowOf(controller.get()).resultIntent?.getStringExtra("RECORD_ID"))
        // This bridge is destroyed before the next one is built, so the two never overlap.
        controller.destroy()

        // Asked to create an invoice, the invoice form opens; once saved, the other app is handed the new invoice's id and data.
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        // Intent(request) copies every extra, and only ACTION is replaced, here with CREATE.
        val create = Robolectric.buildActivity(ExternalAppBridgeActivity::class.java, Intent(request).putExtra("ACTION", "CREATE"))
        shadowOf(create.get()).setCallingPackage("com.zoho.bigin")
        create.setup()
        val form = shadowOf(create.get()).nextStartedActivityForResult.intent
        assertEquals(CreateTransactionActivity::class.java.name, form.component?.className)
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(form).use { scenario ->
            val fragment = standIn.await { var f: CreateTransactionFragment? = null; scenario.onActivity { f = it.supportFragmentManager.findFragmentById(R.id.creation_container) as? CreateTransactionFragment }; f }!!
            standIn.pickCustomer(fragment)
            standIn.addLineItem(scenario, fragment, "Consulting", "1", "100")
            standIn.tapSave(scenario, fragment)
            // runCatching turns a failing read into null, so await retries until the form has
            // finished with a result.
            val result = standIn.await { runCatching { scenario.result }.getOrNull() }!!
            shadowOf(create.get()).receiveResult(form, result.resultCode, result.resultData)
        }
        // The new invoice is the stored one whose id is not 4501.
        val created = standIn.server.records["invoices"]!!.values.first { it.get("invoice_id").asString != "4501" }.get("invoice_id").asString
        assertEquals(Activity.RESULT_OK, shadowOf(create.get()).resultCode)
        assertEquals(created, shadowOf(create.get()).resultIntent?.getStringExtra("ID"))
        // The DATA extra is a string that must contain the new id.
        assertTrue(shadowOf(create.get()).resultIntent?.getStringExtra("DATA").orEmpty().contains(created))
        create.destroy()

        // Asked for another of the user's organizations, it offers the switch to it first.
        standIn.app.contentResolver.insert(ProviderContracts.Organizations.CONTENT_URI, ContentValues().apply { put("companyID", "700"); put("name", "Bolt Ltd") })
        // ORG_ID 700 differs from the signed-in organization but matches the row inserted above,
        // which is why a switch is offered instead of a screen.
        val other = Robolectric.buildActivity(ExternalAppBridgeActivity::class.java, Intent(request).putExtra("ORG_ID", "700"))
        shadowOf(other.get()).setCallingPackage("com.zoho.bigin")
        other.setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the button click posted, before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val switch = shadowOf(other.get()).nextStartedActivity
        assertEquals(GSFragmentActivity::class.java.name, switch?.component?.className)
        // The switch screen gets the requested organization's id, 700.
        assertEquals("700", switch?.getStringExtra("org_to_be_switched"))
    }
}
