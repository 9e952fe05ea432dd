package com.zoho.invoice.handler.common

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.signInScreen
import testing.fromRow
import testing.texts

/**
 * With the organization's WhatsApp integration on (its meta, stored at sign-in), a payment's share menu offers WhatsApp:
 * the sheet loads the customer's WhatsApp contact persons and the template, and its send posts both to the server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WhatsAppShareTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun aPaymentIsSentThroughWhatsAppToThePickedContactPerson() {
        val server = standIn.server
        onServer("")
        server.add("contacts", """{"contact_id":"501","contact_name":"Acme","contact_persons":[{"contact_person_id":"61","first_name":"Ada","mobile":"+15550101",
            "communication_preference":{"is_whatsapp_enabled":true}}]}""")
        server.add("settings/whatsapp/templates", """{"template_id":"31","template_name":"Payment thanks","is_default":true}""")
        server.add("customerpayments", """{"payment_id":"801","payment_number":"PAY-7","customer_id":"501","customer_name":"Acme","amount":120.5,"invoices":[]}""")
        signIn()

        // Signed in, the app started again from its launcher: the payments list's row opens the payment.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme", all = true)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val fragment = tapShare(scenario)
            val share = standIn.await { fragment.childFragmentManager.fragments.filterIsInstance<TransactionShareFragment>().firstOrNull()?.binding?.sendWhatsappLayout?.takeIf { it.isEnabled } }!!
            scenario.onActivity { share.performClick() }

            // The sheet opens the contact picker on the persons who take WhatsApp; Ada is ticked and the picker closed.
            val picker = standIn.await { fragment.childFragmentManager.fragments.filterIsInstance<WhatsAppBusinessShareFragment>().firstOrNull()
                ?.parentFragmentManager?.fragments?.filterIsInstance<CommonSpinnerBottomSheetHandler>()?.firstOrNull()?.binding?.takeIf { it.recyclerView.childCount > 0 } }!!
            scenario.onActivity { picker.recyclerView.getChildAt(0).performClick(); picker.doneButton.performClick() }
            val sheet = fragment.childFragmentManager.fragments.filterIsInstance<WhatsAppBusinessShareFragment>().first()
            standIn.await { sheet.binding?.wbSendButton?.takeIf { it.isEnabled } }
            scenario.onActivity { sheet.binding!!.wbSendButton.performClick() }
            assertNotNull(server.requests.toString(), standIn.await { server.requests.firstOrNull { it.startsWith("POST /api/v3/customerpayments/801/whatsapp/send") } })
            // The server takes it only with a template and contact persons; it answers with the sent message.
            val sent = standIn.app.getString(R.string.whatsapp_sent_success_msg, "")
            assertNotNull(standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }?.firstOrNull { it == sent } })
        }
    }

    @Test
    fun anEmptyNotificationListOfAnotherModuleLeavesThePaymentsWhatsAppOn() {
        // The organization's meta sends no notification for invoices ("invoice":[]) besides the payment's one.
        onServer(""""invoice":[],""")
        standIn.server.add("customerpayments", """{"payment_id":"801","payment_number":"PAY-7","customer_id":"501","customer_name":"Acme","amount":120.5,"invoices":[]}""")
        signIn()

        // The payment's share sheet offers WhatsApp, enabled and not dimmed.
        val intent = standIn.fromRow(R.id.nav_payments_received, "Acme", all = true)
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val fragment = tapShare(scenario)
            val share = standIn.await { fragment.childFragmentManager.fragments.filterIsInstance<TransactionShareFragment>().firstOrNull()?.binding }!!
            assertEquals(listOf(View.VISIBLE, true, 1f), share.sendWhatsappLayout.run { listOf(visibility, isEnabled, alpha) })
        }
    }

    /** The organisation (its WhatsApp notifications: [otherModules] before the payment's) and the signed-in user, on the server. */
    private fun onServer(otherModules: String) {
        standIn.app.getSharedPreferences("iam_local_account", Context.MODE_PRIVATE).edit().putString("zuid", "7001").commit()
        standIn.server.add("organizations", """{"organization_id":"700","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto","features":["payments_received"],
            "whatsapp_details":{"is_integration_enabled":true,"is_integration_active":true,
            "notification_list":{$otherModules"customer_payment":[{"is_notification_enabled":true,"notification_type":"payment_thankyou"}]}}}""")
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
    }

    private fun signIn() = ActivityScenario.launch<GSFragmentActivity>(standIn.signInScreen()).use { scenario ->
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { it.findViewById<Button>(R.id.login).performClick() }
        standIn.nextStarted()!!
    }

    /** The payment's Share, tapped in its toolbar once the payment shows. */
    private fun tapShare(scenario: ActivityScenario<DetailsActivity>): PaymentsDetailsFragment {
        var fragment: PaymentsDetailsFragment? = null
        val item = standIn.await {
            scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<PaymentsDetailsFragment>().firstOrNull() }
            fragment?.mPresenter?.paymentDetails?.let { fragment?.binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.transaction_share)?.takeIf { it.isVisible } }
        }
        scenario.onActivity { fragment!!.binding!!.toolbarBinding!!.toolbar.menu.performIdentifierAction(item!!.itemId, 0) }
        return fragment!!
    }
}
