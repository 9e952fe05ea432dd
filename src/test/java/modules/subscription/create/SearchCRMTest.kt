package modules.subscription.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.subscription.ui.SelectCustomerFragment
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.contact.ContactDetails
import dialog.BundleKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.inputLabels
import testing.touch
import testing.organizationOnServer
import testing.newSubscription
import testing.pickShown

/**
 * A customer looked up in the organization's CRM from the first step of a new subscription: the CRM search row opens
 * the search, a contact found by first name (165) is imported as a customer (166) and handed back read anew (441).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchCRMTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun crmContactIsImportedAsTheCustomer() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // The organization's CRM (its meta, which the start loads for its user).
        standIn.organizationOnServer(""""preferences":{"is_subscription_enabled":true},
            "crminfo":{"is_new_crm":true,"crm_contact_sync_type":"contacts_only","is_crm_enabled":true,"is_crm_active":true}""")
        standIn.server.add("crm/contacts", """{"contact_id":"crm-9","first_name":"Ann","last_name":"Lee","email":"ann@lee.test"}""")
        standIn.server.add("crm/contacts", """{"contact_id":"crm-10","first_name":"Bob","last_name":"Ray","email":"bob@ray.test"}""")

        val search = crmSearchFromANewSubscription()
        assertEquals(SearchCRMActivity::class.java.name, search.component?.className)

        ActivityScenario.launchActivityForResult<SearchCRMActivity>(search).use { scenario ->
            lateinit var screen: SearchCRMActivity
            scenario.onActivity { screen = it }
            // The search field says what to type; touched where drawn it takes the name, and Search touched sends it.
            assertEquals(listOf("search_txt" to "Name to search for"), inputLabels(screen.binding.root).filter { it.first == "search_txt" })
            touch(screen.binding.searchTxt)
            assertTrue(screen.binding.searchTxt.hasFocus())
            screen.binding.searchTxt.setText("an")
            touch(screen.binding.searchBtn)
            val rows = standIn.await { screen.binding.layoutRoot.takeIf { it.childCount > 0 } }!!
            assertEquals(1, rows.childCount)
            assertEquals("Ann Lee", rows.getChildAt(0).findViewById<TextView>(com.zoho.zsm.R.id.name).text.toString())
            rows.getChildAt(0).performClick()
            standIn.await { if (screen.isFinishing) true else null }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            val customer = scenario.result.resultData.getSerializableExtra(BundleKeys.CONTACT_DETAILS) as ContactDetails
            val stored = standIn.server.records["contacts"]!!.values.single()
            assertEquals(stored.get("contact_id").asString, customer.contact_id)
            assertEquals("Ann Lee", customer.contact_name)
        }
    }

    @Test
    fun contactsFoundStayContactsWhenTheModuleIsSwitchedBeforeTheyArrive() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // CRM accounts and their contacts both synced: the module spinner is free.
        standIn.organizationOnServer(""""preferences":{"is_subscription_enabled":true},
            "crminfo":{"is_new_crm":true,"crm_contact_sync_type":"accounts_and_its_contacts_and_standalone","is_crm_enabled":true,"is_crm_active":true}""")
        standIn.server.add("crm/contacts", """{"contact_id":"crm-9","first_name":"Ann","last_name":"Lee","email":"ann@lee.test"}""")
        standIn.server.add("crm/accounts", """{"account_id":"crm-a1","account_name":"Lee Holdings","website":"lee.test"}""")

        val search = crmSearchFromANewSubscription()

        ActivityScenario.launchActivityForResult<SearchCRMActivity>(search).use { scenario ->
            lateinit var screen: SearchCRMActivity
            scenario.onActivity { screen = it }
            touch(screen.binding.searchTxt)
            screen.binding.searchTxt.setText("an")
            // Contacts searched; while the answer is on its way (the stand-in answers once let go) the user closes the
            // loading dialog with Back and switches the spinner to Accounts.
            synchronized(standIn.server) {
                touch(screen.binding.searchBtn)
                shadowOf(Looper.getMainLooper()).idle()
                val loading = ShadowDialog.getLatestDialog()
                assertTrue(loading.isShowing)
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { loading.window!!.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(!loading.isShowing)
                touch(screen.binding.searchSpinner)
                pickShown("Accounts")
                assertEquals("Accounts", screen.binding.searchSpinner.selectedItem.toString())
            }
            // The contacts arrive and are shown as the contacts searched: their headings, name and email.
            val rows = standIn.await { screen.binding.layoutRoot.takeIf { it.isShown && it.childCount > 0 } }!!
            assertEquals(listOf("Andorid contact name", "Send"), listOf(screen.binding.nameTv.text.toString(), screen.binding.emailTv.text.toString()))
            assertEquals(1, rows.childCount)
            assertEquals("Ann Lee", rows.getChildAt(0).findViewById<TextView>(com.zoho.zsm.R.id.name).text.toString())
            assertEquals("ann@lee.test", rows.getChildAt(0).findViewById<TextView>(com.zoho.zsm.R.id.phone).text.toString())
            // Touched, the row imports that contact.
            touch(rows.getChildAt(0))
            standIn.await { if (screen.isFinishing) true else null }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals("Ann Lee", (scenario.result.resultData.getSerializableExtra(BundleKeys.CONTACT_DETAILS) as ContactDetails).contact_name)
        }
    }

    /** A new subscription's customer step, once the organization's CRM is active: its CRM search shown and touched opens the search. */
    private fun crmSearchFromANewSubscription(): Intent {
        val prefs = standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return ActivityScenario.launch<AddSubscriptionActivity>(standIn.newSubscription { prefs.getBoolean("is_crm_active", false) }).use { scenario ->
            lateinit var screen: AddSubscriptionActivity
            scenario.onActivity { screen = it }
            val customerStep = standIn.await { screen.fragment as? SelectCustomerFragment }!!
            assertTrue(customerStep.binding!!.crmSearchLayout.isShown)
            customerStep.binding!!.crmSearchLayout.performClick()
            standIn.nextStarted()!!
        }
    }
}
