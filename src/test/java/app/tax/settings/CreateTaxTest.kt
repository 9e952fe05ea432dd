package app.tax.settings

import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A tax made on the create screen that the tax list's "new" opens (CreateTransactionActivity, entity "tax") is stored by the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateTaxTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingTheFormCreatesTheTax() {
        standIn.signInWithOrganization()
        val intent = Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "tax")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.tax_name_value) != null) ready = true }; ready }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.tax_name_value).setText("Sales Tax")
                a.findViewById<EditText>(R.id.tax_percentage_value).setText("8.5")
            }
            // Save is the toolbar's first item once the form shows.
            standIn.await { var saved: Boolean? = null; scenario.onActivity { a ->
                val form = a.supportFragmentManager.fragments.filterIsInstance<CreateTaxFragment>().first()
                val menu = form.binding!!.toolbar.toolbar.menu
                if (menu.findItem(0) != null) saved = menu.performIdentifierAction(0, 0)
            }; saved }
            val stored = standIn.await { standIn.server.records["settings/taxes"]?.values?.firstOrNull() }!!
            assertEquals("Sales Tax", stored.get("tax_name").asString)
            assertEquals(8.5, stored.get("tax_percentage").asDouble, 0.0)
        }
    }
}
