package cylarel

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import app.base.fragments.TaxPreferencesFragment2
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.awaitFinished
import testing.shown
import testing.texts

/** The tax authorities list (settings, taxes, tax authorities) makes a new authority on its create screen, which the server stores. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateTaxAuthorityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun newTaxAuthorityIsSavedToTheServer() {
        standIn.signInWithOrganization()
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("has_full_settings_access", true).commit()
        ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "settings")).use { scenario ->
            val settings = standIn.shown<SettingsFragment>(scenario)!!
            scenario.onActivity { settings.binding!!.taxes.performClick() }
            val preferences = standIn.shown<TaxPreferencesFragment2>(scenario)!!
            scenario.onActivity { preferences.binding!!.valueThree.performClick() }
            val list = standIn.shown<ListFragment>(scenario) { it.arguments?.getString("entity") == "tax_authority" }
            assertNotNull("the tax authorities row opens their list", list)
            scenario.onActivity { list!!.binding!!.fabCreate.performClick() }
            val home = scenario
            val create = standIn.nextStarted()
            assertEquals(CreateTransactionActivity::class.java.name, create?.component?.className)
            ActivityScenario.launch<CreateTransactionActivity>(create).use { scenario ->
                val form = standIn.shown<CreateCylaRelFragment>(scenario) { it.mBinding?.detailLayout?.visibility == android.view.View.VISIBLE }
                assertNotNull("the list's new opens the tax authority form", form)
                scenario.onActivity {
                    form!!.mBinding!!.mainLayout.cylaRelInput.setText("State Revenue Office")
                    form.mBinding!!.mainLayout.descriptionValue.setText("Collects the state's sales tax")
                    form.mBinding!!.tagsLayout.toolbar.menu.performIdentifierAction(0, 0)
                }
                val stored = standIn.await { standIn.server.records["settings/taxauthorities"]?.values?.firstOrNull() }
                assertNotNull("Save sends the authority: ${standIn.server.requests}", stored)
                assertEquals("State Revenue Office", stored!!.get("tax_authority_name").asString)
                assertEquals("Collects the state's sales tax", stored.get("description").asString)
                scenario.awaitFinished(standIn)
            }
            // Back on the list (the form finished), it shows the new authority.
            home.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            home.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertNotNull("the list shows the new authority", standIn.await { list!!.view?.let { v -> texts(v).firstOrNull { "State Revenue Office" in it } } })
            // Its row opens it for edit; the form's delete takes it from the server and from the list.
            standIn.await { list!!.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { "State Revenue Office" in it } } } }!!.performClick()
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()).use { scenario ->
                val form = standIn.shown<CreateCylaRelFragment>(scenario) { it.mBinding?.mainLayout?.cylaRelInput?.text?.toString() == "State Revenue Office" }
                assertNotNull("the row opens the authority's form", form)
                scenario.onActivity { form!!.mBinding!!.tagsLayout.toolbar.menu.performIdentifierAction(1, 0) }
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxauthorities"]?.isEmpty()?.takeIf { it } })
                scenario.awaitFinished(standIn)
            }
            home.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            home.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertNotNull("the deleted authority leaves the list", standIn.await { list!!.view?.let { v -> texts(v).takeIf { t -> t.none { "State Revenue Office" in it } } } })
        }
    }
}
