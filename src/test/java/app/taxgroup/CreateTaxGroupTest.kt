package app.taxgroup

import android.content.DialogInterface
import android.content.Intent
import android.widget.CheckBox
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.base.fragments.TaxPreferencesFragment2
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.shown
import testing.texts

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
            val form = standIn.shown<CreateTaxGroupFragment>(scenario) { (it.binding?.taxGroupDetails?.associatedTaxes?.childCount ?: 0) == 2 }!!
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
        // The settings' tax list (settings, taxes, tax rates) shows the group among the taxes; its row opens it for edit, filled.
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putBoolean("has_full_settings_access", true).commit()
        ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "settings")).use { home ->
            val settings = standIn.shown<SettingsFragment>(home)!!
            home.onActivity { settings.binding!!.taxes.performClick() }
            val preferences = standIn.shown<TaxPreferencesFragment2>(home)!!
            home.onActivity { preferences.binding!!.valueFive.performClick() }
            val list = standIn.shown<ListFragment>(home) { it.arguments?.getString("entity") == "tax" }!!
            fun row(name: String) = standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { name in it } } } }
            assertNotNull("the list shows the group: ${standIn.server.requests}", row("Local Sales Tax"))
            fun resume() { home.moveToState(Lifecycle.State.CREATED); home.moveToState(Lifecycle.State.RESUMED) }
            fun openGroup(name: String, act: (CreateTaxGroupFragment, ActivityScenario<CreateTransactionActivity>) -> Unit) {
                row(name)!!.performClick()
                ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()).use { scenario ->
                    val form = standIn.shown<CreateTaxGroupFragment>(scenario) { it.binding?.taxGroupDetails?.taxGroupNameValue?.text?.toString() == name }
                    assertNotNull("the row opens the group's form", form)
                    act(form!!, scenario)
                }
                resume()
            }
            // Renamed and saved (the warning's Apply): the server keeps the new name and the list shows it.
            openGroup("Local Sales Tax") { form, scenario ->
                scenario.onActivity {
                    val boxes = form.binding!!.taxGroupDetails.associatedTaxes
                    assertTrue("the group's taxes are checked", boxes.findViewById<CheckBox>(0).isChecked && boxes.findViewById<CheckBox>(1).isChecked)
                    boxes.findViewById<CheckBox>(2)?.let { assertTrue("a group offers no group", false) }
                    form.binding!!.taxGroupDetails.taxGroupNameValue.setText("County Sales Tax")
                    form.binding!!.toolbarLabel.toolbar!!.menu.performIdentifierAction(0, 0)
                }
                standIn.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxgroups"]?.values?.firstOrNull { it.get("tax_group_name").asString == "County Sales Tax" } })
            }
            assertNotNull("the list shows the new name", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "County Sales Tax" in it } && t.none { "Local Sales Tax" in it } } })
            // Its Delete, confirmed, takes it from the server and from the list.
            openGroup("County Sales Tax") { form, scenario ->
                scenario.onActivity { form.binding!!.toolbarLabel.toolbar!!.menu.performIdentifierAction(1, 0) }
                standIn.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxgroups"]?.isEmpty()?.takeIf { it } })
            }
            assertNotNull("the deleted group leaves the list", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "County" in it } && t.none { "County Sales Tax" in it } } })
        }
    }
}
