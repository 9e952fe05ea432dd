package app.challan

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.addLineItem
import testing.pickCustomer
import testing.tapSave

/** A new delivery challan: the form offers the challan types of its edit page, and saving stores the challan with the type chosen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CreateDeliveryChallanTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingANewChallanStoresItWithTheChosenType() {
        standIn.signInWithOrganization("700")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme"}""")
        standIn.server.add("settings/challantypes", """{"challan_type":"job_work","challan_type_formatted":"Job Work"}""")
        standIn.server.add("settings/challantypes", """{"challan_type":"supply_on_approval","challan_type_formatted":"Supply on Approval"}""")
        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "delivery_challan")
        ActivityScenario.launch<CreateTransactionActivity>(intent).use { scenario ->
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.contains("/api/v3/deliverychallans/editpage") } })
            var fragment: CreateDeliveryChallanFragment? = null
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as CreateDeliveryChallanFragment }
            // The type spinner: the prompt, then the edit page's two types.
            val spinner = standIn.await { fragment!!.subjectBinding?.spinner?.takeIf { (it.adapter?.count ?: 0) == 3 } }!!
            standIn.pickCustomer(fragment!!)
            standIn.addLineItem(scenario, fragment!!, "Steel rods", "5", "40")
            scenario.onActivity { spinner.setSelection(2) }
            standIn.tapSave(scenario, fragment!!)

            val saved = standIn.await { standIn.server.records["deliverychallans"]?.values?.firstOrNull() }!!
            assertEquals("501", saved.get("customer_id").asString)
            assertEquals("supply_on_approval", saved.get("challan_type").asString)
            assertEquals("Steel rods", saved.getAsJsonArray("line_items")[0].asJsonObject.get("name").asString)
        }
    }
}
