package app.taxgroup

import android.content.Intent
import android.widget.CheckBox
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A tax group made on its create screen (CreateTransactionActivity, entity "tax_group") from two of the organisation's taxes is stored by the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateTaxGroupTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingTheFormGroupsTheCheckedTaxes() {
        standIn.signInWithOrganization()
        val state = standIn.server.add("settings/taxes", """{"tax_name":"State","tax_percentage":5}""").get("tax_id").asString
        val county = standIn.server.add("settings/taxes", """{"tax_name":"County","tax_percentage":2}""").get("tax_id").asString
        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "tax_group")
        ActivityScenario.launch<CreateTransactionActivity>(intent).use { scenario ->
            val form = standIn.await {
                var found: CreateTaxGroupFragment? = null
                scenario.onActivity { a ->
                    found = a.supportFragmentManager.fragments.filterIsInstance<CreateTaxGroupFragment>()
                        .firstOrNull { (it.binding?.taxGroupDetails?.associatedTaxes?.childCount ?: 0) == 2 }
                }
                found
            }!!
            scenario.onActivity {
                val details = form.binding!!.taxGroupDetails
                details.taxGroupNameValue.setText("Local Sales Tax")
                details.associatedTaxes.findViewById<CheckBox>(0).isChecked = true
                details.associatedTaxes.findViewById<CheckBox>(1).isChecked = true
                form.binding!!.toolbarLabel.toolbar!!.menu.performIdentifierAction(0, 0)
            }
            val stored = standIn.await { standIn.server.records["settings/taxgroups"]?.values?.firstOrNull() }!!
            assertEquals("Local Sales Tax", stored.get("tax_group_name").asString)
            assertEquals("$state,$county", stored.get("taxes").asString)
        }
    }
}
