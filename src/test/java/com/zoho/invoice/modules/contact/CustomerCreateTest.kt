package com.zoho.invoice.modules.contact

import android.app.Activity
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

/** A customer made on the create screen that ModuleNavigator opens for "customers" is stored by the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomerCreateTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savingTheFormCreatesTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")

        val intent = android.content.Intent(standIn.app, CreateTransactionActivity::class.java).putExtra("entity", "customers")
        ActivityScenario.launchActivityForResult<CreateTransactionActivity>(intent).use { scenario ->
            standIn.await { var ready: Boolean? = null; scenario.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.contact_form_display_name).setText("Bolt Supplies")
                a.findViewById<EditText>(R.id.contact_form_company_name).setText("Bolt Ltd")
                a.findViewById<android.view.View>(R.id.contact_form_save).performClick()
            }
            val stored = standIn.await { standIn.server.records["contacts"]?.values?.firstOrNull() }!!
            assertEquals("Bolt Supplies", stored.get("contact_name").asString)
            assertEquals("Bolt Ltd", stored.get("company_name").asString)
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
    }
}
