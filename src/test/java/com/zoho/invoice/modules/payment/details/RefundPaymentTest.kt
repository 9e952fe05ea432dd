package com.zoho.invoice.modules.payment.details

import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import testing.StandInApp
import testing.fromRow
import ui.sheet.RefundBottomSheet

/** An online (gateway) payment's details offer "Refund", which opens the refund sheet; the amount and description entered are refunded on the server (297). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefundPaymentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun refundSheetRefundsThePayment() {
        standIn.signInWithOrganization("700", "Acme", "payments_received")
        standIn.server.add("customerpayments", """{"payment_id":"803","payment_number":"PAY-9","customer_id":"501","customer_name":"Acme","amount":60.0,"amount_formatted":"${'$'}60.00","date":"2026-12-01","status":"success","payment_type":"online","autotransaction":{"payment_gateway":"stripe"},"invoices":[]}""")

        // The payment's row in the drawer's payments received list (under All: the list opens on the offline ones) opens its details.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme", all = true)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            var fragment: PaymentsDetailsFragment? = null
            val toolbar = standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }; fragment?.binding?.toolbarBinding?.toolbar?.takeIf { it.menu.findItem(R.id.refund)?.isVisible == true } }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.refund, 0) }
            val sheet = standIn.await { fragment!!.childFragmentManager.fragments.filterIsInstance<RefundBottomSheet>().firstOrNull()?.takeIf { it.binding != null } }!!
            scenario.onActivity {
                sheet.binding!!.amountInput.setText("25")
                sheet.binding!!.descriptionInput.setText("Overcharged")
                sheet.binding!!.processRefund.performClick()
            }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/customerpayments/803/refunds") } })
            val refund = standIn.server.records["customerpayments"]!!["803"]!!.getAsJsonArray("payment_refunds")[0].asJsonObject
            assertEquals("25", refund.get("amount").asString)
            assertEquals("Overcharged", refund.get("description").asString)
            assertNotNull(standIn.await { ShadowToast.getTextOfLatestToast()?.takeIf { sheet.isRemoving || !sheet.isAdded } })
            // The payment's details, read again, list the refund under their refund history.
            var tab: com.google.android.material.tabs.TabLayout.Tab? = null
            fun <T : android.view.View> all(v: android.view.View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())
            assertNotNull(standIn.await { scenario.onActivity { a -> tab = all(a.window.decorView, com.google.android.material.tabs.TabLayout::class.java).flatMap { t -> (0 until t.tabCount).mapNotNull { t.getTabAt(it) } }.firstOrNull { "${it.text}".startsWith("Refund history", ignoreCase = true) } }; tab })
            scenario.onActivity { tab!!.select() }
            assertNotNull(standIn.await { var row: android.widget.TextView? = null; scenario.onActivity { a -> row = all(a.window.decorView, android.widget.TextView::class.java).firstOrNull { it.text.toString() == "25.00" && it.isShown } }; row })
        }
    }
}
