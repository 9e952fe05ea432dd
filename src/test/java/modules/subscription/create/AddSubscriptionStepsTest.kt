package modules.subscription.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import app.dialogs3.SubscriptionOtherDetailsFragment
import app.address2.RevenueRecognitionFragment
import app.subscription.ui.SelectCustomerFragment
import app.subscription.ui.SelectPlanFragment
import app.subscription.ui.SubscriptionTermFragment
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import modules.subscription.create.preview.SubscriptionPreviewActivity
import modules.subscription.details.SubscriptionDetailsFragment
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.DeviceFilter
import testing.StandInApp
import testing.inputLabels
import testing.newSubscription
import testing.pickShown
import testing.scrollTo
import testing.texts
import testing.textsNotApart
import testing.touch
import testing.type

/**
 * A new subscription through its three steps, from the New button of the drawer's Subscriptions list: the customer picked from its
 * suggestion and read with its e-mail contacts (92), a plan picked and filled in (100) with a coupon, the terms, and
 * the charges computed (99) for the preview that opens with them, where the customer's card is picked and Save stores
 * the subscription (104).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class, shadows = [DeviceFilter::class])
@LooperMode(LooperMode.Mode.PAUSED)
class AddSubscriptionStepsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun threeStepsOpenThePreviewWithTheComputedCharges() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // The customer's cards on file are offered as the payment method on the preview.
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer","cards":[{"card_id":"c1","last_four_digits":"4242"},{"card_id":"c2","last_four_digits":"1881","expiry_month":9,"expiry_year":2029,"payment_gateway_formatted":"Stripe"}],
            "contact_persons":[{"contact_person_id":"501","email":"ann@acme.test","is_primary_contact":true}]}""").get("contact_id").asString
        // The plan as the plan form saves it (its price as recurring_price): billed once a year. Of two products, it is the one
        // that numbers its subscriptions.
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active","autonumber_enabled":true,"prefix_string":"CB-","next_number":"00005"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","recurring_price":30.0,"status":"active","interval":1,"interval_unit":"years","billing_cycles":12,"product_id":"$productId"}""")
        val mail = standIn.server.add("products", """{"name":"Mail","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"silver","name":"Silver","recurring_price":45.0,"status":"active","product_id":"$mail"}""")
        standIn.server.add("coupons", """{"coupon_code":"WELCOME","name":"Welcome","discount_by":"percentage","discount_value":10.0,"status":"active"}""")

        var details: Intent? = null
        ActivityScenario.launch<AddSubscriptionActivity>(standIn.newSubscription()).use { scenario ->
            lateinit var screen: AddSubscriptionActivity
            scenario.onActivity { screen = it }
            val customerStep = standIn.await { screen.fragment as? SelectCustomerFragment }!!
            // The customer is picked in the customer field.
            standIn.type(customerStep.customerAutocomplete!!, "acme", pick = "Acme Traders")
            val contacts = standIn.await { customerStep.binding!!.emailContactsLayout.takeIf { it.childCount > 0 } }!!
            assertTrue((contacts.getChildAt(0) as CheckBox).isChecked)
            screen.findViewById<View>(R.id.next).performClick()

            val planStep = standIn.await { screen.fragment as? SelectPlanFragment }!!
            // The products offered: Cloud backup touched in the picker offers its plans (only Gold).
            touch(standIn.await { planStep.exchangeRateBinding?.productSpinner?.takeIf { it.isShown } }!!)
            pickShown("Cloud backup")
            val chips = standIn.await { planStep.exchangeRateBinding?.planFlexLayout?.takeIf { it.childCount > 0 } }!!
            assertEquals(listOf("gold"), (0 until chips.childCount).map { chips.getChildAt(it).tag })
            assertEquals("GET /api/v3/plans?organization_id=10234&formatneeded=true&filter_by=PlanStatus.ACTIVE&product_id=$productId", standIn.server.requests.last { it.startsWith("GET /api/v3/plans?") })
            chips.getChildAt(0).performClick()
            val quantity = standIn.await { planStep.contentBinding?.quantityField?.takeIf { !it.text.isNullOrEmpty() } }!!
            assertEquals("30.0", planStep.contentBinding!!.unitPriceField.text.toString())
            quantity.setText("2")
            // A coupon typed and picked from the server's suggestions (autocomplete/coupons) goes with the form.
            standIn.type(planStep.couponField!!, "wel", pick = "Welcome/WELCOME [10.00%]")
            screen.findViewById<View>(R.id.next).performClick()

            val termStep = standIn.await { screen.fragment as? SubscriptionTermFragment }!!
            // The number and reference fields say what they are; each takes the focus when tapped. The product's next number is
            // left as shown, the reference typed.
            val terms = standIn.await { termStep.binding }!!
            assertEquals("CB-00005", terms.subNumber.text.toString())
            assertEquals(listOf("sub_number" to "Subscription Number", "reference_number" to "Reference Number"),
                inputLabels(termStep.view!!).filter { it.first in setOf("sub_number", "reference_number") })
            touch(terms.subNumber)
            assertTrue(terms.subNumber.hasFocus())
            touch(terms.referenceNumber)
            assertTrue(terms.referenceNumber.hasFocus())
            terms.referenceNumber.text = "PO-4411"
            // The plan's billing cycles, opened in their dialog and kept as they are.
            termStep.binding!!.expiryValue.performClick()
            val cycles = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            assertEquals("12", cycles.findViewById<EditText>(R.id.days_input).text.toString())
            cycles.findViewById<View>(R.id.save).performClick()
            assertEquals("12 billing cycles", termStep.binding!!.expiryValue.text.toString())
            screen.findViewById<View>(R.id.next).performClick()

            val preview = standIn.nextStarted()!!
            assertEquals("$preview ${preview.extras?.keySet()}", SubscriptionPreviewActivity::class.java.name, preview.component?.className)
            val charges = preview.getSerializableExtra("detailsObj") as SubscriptionDetails
            assertEquals("60.00", charges.initial_charge_amount_formatted)
            val form = preview.getSerializableExtra("resultObject") as SubscriptionEditpage
            assertEquals(customerId, form.customer?.customer_id)
            assertEquals("501", form.subscription?.contactpersons?.single()?.contactperson_id)
            assertEquals("WELCOME", form.subscription?.coupon?.coupon_code)
            assertEquals(null, form.subscription?.subscription_number)
            assertEquals("PO-4411", form.subscription?.reference_id)
            assertTrue(standIn.server.requests.any { it.startsWith("POST /api/v3/subscriptions/estimate") })

            // On the preview, the second card touched where it is drawn and Save tapped: the subscription is stored with it and handed back.
            ActivityScenario.launchActivityForResult<SubscriptionPreviewActivity>(preview).use { previewScreen ->
                lateinit var card: View
                previewScreen.onActivity { card = it.window.decorView.findViewWithTag<View>("c2").findViewById(R.id.root_view)
                    assertEquals(listOf("Payment method", "Credit card details"), listOf(R.id.primary_switch, R.id.label_text).map { v -> it.findViewById<TextView>(v).text.toString() }) }
                assertEquals(listOf("Card ending in 1881", "Expires on 9/2029", "Payment gateway", "Stripe"), texts(card).filter { it.isNotEmpty() })
                assertTrue(scrollTo(generateSequence(card.parent as View) { it.parent as? View }.first { it is ScrollView }, card))
                touch(card)
                previewScreen.onActivity { it.findViewById<View>(R.id.save_button).performClick() }
                val saved = standIn.await { standIn.server.records["subscriptions"]?.values?.firstOrNull() }!!
                assertEquals(customerId, saved.get("customer_id").asString)
                assertEquals(listOf(productId, "Cloud backup"), listOf(saved.get("product_id").asString, saved.get("product_name").asString))
                assertEquals("gold", saved.getAsJsonObject("plan").get("plan_code").asString)
                assertEquals(2, saved.getAsJsonObject("plan").get("quantity").asInt)
                assertEquals(30.0, saved.getAsJsonObject("plan").get("price").asDouble, 0.0)
                assertEquals("c2", saved.get("card_id").asString)
                // The server numbers it as its product's numbering sets, which moves on, and names its customer.
                assertEquals(listOf("CB-00005", "Acme Traders"), listOf(saved.get("subscription_number").asString, saved.get("customer_name").asString))
                assertEquals("00006", standIn.server.records["products"]!![productId]!!.get("next_number").asString)
                val result = standIn.await { runCatching { previewScreen.result }.getOrNull() }!!
                assertEquals(Activity.RESULT_OK, result.resultCode)
                assertEquals(saved.get("subscription_id").asString, (result.resultData.getSerializableExtra("detailsObj") as SubscriptionDetails).subscription_id)
                scenario.onActivity { shadowOf(it).receiveResult(preview, result.resultCode, result.resultData) }
            }
            details = standIn.nextStarted()!!
        }

        // The saved subscription's details, which the form opens with the preview's answer: its number, customer, status and next
        // renewal (a year on, the plan's period) in the header, and its repeat and next billing date on the other-details tab.
        val saved = standIn.server.records["subscriptions"]!!.values.single().get("subscription_id").asString
        assertEquals(DetailsActivity::class.java.name, details!!.component?.className)
        assertEquals(saved, details!!.getStringExtra("entity_id"))
        val renewal = java.time.LocalDate.now().plusYears(1).toString()
        ActivityScenario.launch<DetailsActivity>(details!!).use { details ->
            val pager = standIn.await {
                var pager: ViewPager2? = null
                details.onActivity { a -> pager = a.findViewById<ViewPager2>(R.id.view_pager)?.takeIf { p -> (p.adapter?.itemCount ?: 0) >= 3 } }
                pager
            }!!
            details.onActivity { a ->
                assertEquals(listOf("CB-00005", "Acme Traders"), listOf(R.id.subscription_number, R.id.customer_name).map { a.findViewById<TextView>(it).text.toString() })
                assertEquals("Live", a.findViewById<TextView>(R.id.subscription_status).text.toString())
                assertEquals("Next renewal on $renewal", a.findViewById<TextView>(R.id.next_billing_date).text.toString())
                pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
            }
            val rows = standIn.await {
                var rows: android.view.ViewGroup? = null
                details.onActivity { a -> rows = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.childFragmentManager?.fragments
                    ?.filterIsInstance<SubscriptionOtherDetailsFragment>()?.firstOrNull()?.binding?.subscriptionDetailsContainer?.takeIf { it.childCount > 0 } }
                rows
            }!!
            fun row(label: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.label)?.text?.toString() == label }?.findViewById<TextView>(R.id.value)?.text?.toString()
            assertEquals("1 year", row("Repeats"))
            assertEquals(renewal, row("Next billing date"))
        }
    }

    /** A customer whose contacts have no e-mail: the step asks for one, saves it on the customer (661) and offers it. */
    @Test
    fun customerWithoutEmailGetsOneFromTheDialog() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer",
            "contact_persons":[{"contact_person_id":"601","first_name":"Ann","is_primary_contact":true}]}""").get("contact_id").asString

        ActivityScenario.launch<AddSubscriptionActivity>(standIn.newSubscription()).use { scenario ->
            lateinit var screen: AddSubscriptionActivity
            scenario.onActivity { screen = it }
            val customerStep = standIn.await { screen.fragment as? SelectCustomerFragment }!!
            standIn.type(customerStep.customerAutocomplete!!, "acme", pick = "Acme Traders")
            val dialog = standIn.await { customerStep.emailDialog?.takeIf { it.isShowing } }!!
            // The dialog says what it asks for, and its field what it takes; its texts read apart.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val drawn = dialog.window!!.decorView
            assertEquals(listOf("Enter email address", "", "Cancel", "Save"), texts(drawn))
            assertEquals(listOf("email_et" to "Email"), inputLabels(drawn))
            assertEquals(emptyList<String>(), textsNotApart(drawn))
            dialog.findViewById<android.widget.EditText>(R.id.email_et).setText("ann@acme.test")
            dialog.findViewById<View>(R.id.save_button).performClick()

            val contacts = standIn.await { customerStep.binding!!.emailContactsLayout.takeIf { it.childCount > 0 } }!!
            val box = contacts.getChildAt(0) as CheckBox
            assertEquals("ann@acme.test", box.text.toString())
            assertTrue(box.isChecked)
            assertTrue(standIn.server.requests.any { it.startsWith("PUT /api/v3/contacts/$customerId") })
        }
    }

    /**
     * An addon added to the plan with its revenue recognition: the sheet loads the organization's rules (425),
     * offers the default one, and the addon takes it. It is offered and listed at its own price (4.75) in the customer's
     * currency (the organization's base one), once each period of the plan.
     */
    @Test
    fun anAddonTakesTheDefaultRevenueRecognitionRule() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer",
            "contact_persons":[{"contact_person_id":"501","email":"ann@acme.test","is_primary_contact":true}]}""").get("contact_id").asString
        standIn.server.add("settings/currencies", """{"currency_code":"USD","currency_symbol":"$","price_precision":2,"is_base_currency":true}""")
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"bcy_price":30.0,"status":"active",
            "addons":[{"addon_code":"seats","name":"Seats","type":"recurring","pricing_scheme":"unit","price_brackets":[{"price":4.75,"bcy_price":4.75}]}]}""")
        standIn.server.add("settings/revenuerecognitionrules", """{"name":"On invoice","is_default":false}""")
        standIn.server.add("settings/revenuerecognitionrules", """{"name":"Straight line","is_default":true}""")
        standIn.server.add("settings/paymentgateways", """{"gateway_name":"stripe","gateway_name_formatted":"Stripe"}""")

        ActivityScenario.launch<AddSubscriptionActivity>(standIn.newSubscription()).use { scenario ->
            lateinit var screen: AddSubscriptionActivity
            scenario.onActivity { screen = it }
            val customerStep = standIn.await { screen.fragment as? SelectCustomerFragment }!!
            standIn.type(customerStep.customerAutocomplete!!, "acme", pick = "Acme Traders")
            standIn.await { customerStep.binding!!.emailContactsLayout.takeIf { it.childCount > 0 } }!!
            screen.findViewById<View>(R.id.next).performClick()

            val planStep = standIn.await { screen.fragment as? SelectPlanFragment }!!
            standIn.await { planStep.exchangeRateBinding?.planFlexLayout?.takeIf { it.childCount > 0 } }!!.getChildAt(0).performClick()
            standIn.await { planStep.contentBinding?.quantityField?.takeIf { !it.text.isNullOrEmpty() } }!!
            planStep.addonBinding!!.addButton.performClick()
            val dialog = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            // Each of the dialog's fields and labels says what it is (the bracket note shows for a quantity no price bracket covers).
            assertEquals(listOf("qty_input" to "Quantity", "price_input" to "Price", "description_input" to "Description"),
                inputLabels(dialog.window!!.decorView).filter { it.first in setOf("qty_input", "price_input", "description_input") })
            assertEquals(listOf("Addon Name *", "No price bracket of the addon covers this quantity.", "Price *"),
                listOf(R.id.required_name_label, R.id.label_text, R.id.mandatory_label).map { dialog.findViewById<TextView>(it).text.toString() })
            dialog.findViewById<Spinner>(R.id.addon_spinner).setSelection(1)
            assertEquals("4.75", standIn.await { dialog.findViewById<EditText>(R.id.price_input).text?.toString()?.takeIf { it.isNotEmpty() } })
            dialog.findViewById<View>(R.id.transaction_revenue_recognition_layout).performClick()

            val sheet = standIn.await { planStep.childFragmentManager.fragments.filterIsInstance<RevenueRecognitionFragment>().firstOrNull()?.binding }!!
            assertEquals("Straight line", standIn.await { sheet.revenueRecognitionLayout.text?.toString()?.takeIf { it.isNotEmpty() } })
            sheet.save.performClick()
            assertEquals("Straight line", standIn.await { dialog.findViewById<TextView>(R.id.recognition_rules_tv).text?.toString()?.takeIf { it.isNotEmpty() } })
            dialog.findViewById<View>(R.id.save).performClick()
            assertEquals("Straight line", standIn.await { planStep.mPstr.lineItemList.singleOrNull() }!!.revenue_recognition_rule_name)
            val row = planStep.addonBinding!!.addonsContainer.getChildAt(0)
            assertEquals(listOf("Seats (1 x 4.75)", "$4.75"), listOf(R.id.addon_name_tv, R.id.price_tv).map { row.findViewById<TextView>(it).text.toString() })
            // The same addon added again, for 3: each row keeps its own quantity.
            planStep.addonBinding!!.addButton.performClick()
            val again = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== dialog } }!!
            again.findViewById<Spinner>(R.id.addon_spinner).setSelection(1)
            standIn.await { again.findViewById<EditText>(R.id.price_input).text?.toString()?.takeIf { it.isNotEmpty() } }
            again.findViewById<EditText>(R.id.qty_input).setText("3")
            again.findViewById<View>(R.id.save).performClick()
            standIn.await { planStep.addonBinding!!.addonsContainer.takeIf { it.childCount == 2 } }!!
            assertEquals(listOf("Seats (1 x 4.75)", "Seats (3 x 4.75)"), (0..1).map { planStep.addonBinding!!.addonsContainer.getChildAt(it).findViewById<TextView>(R.id.addon_name_tv).text.toString() })

            // The customer's exchange rate (none stored: 1) set to 0.5 with the prices recalculated: the plan's price
            // is 60 in the customer's currency. With no stored rate there is none to make the default.
            planStep.exchangeRateBinding!!.exchangeRateValue.performClick()
            val rate = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.exrate_value) != null } }!!
            assertFalse(rate.findViewById<View>(R.id.default_ex_rate).isShown)
            rate.findViewById<EditText>(R.id.exrate_value).setText("0.5")
            rate.findViewById<CheckBox>(R.id.recalculate_checkbox).isChecked = true
            rate.findViewById<View>(R.id.setExchangeRate).performClick()
            assertEquals("60.00", planStep.contentBinding!!.unitPriceField.text.toString())
            assertEquals("0.5", planStep.mPstr.editPage?.exchangeRate)
            screen.findViewById<View>(R.id.next).performClick()

            // The customer has no card: the invoices are paid by hand or online, through the organization's gateway.
            val termStep = standIn.await { screen.fragment as? SubscriptionTermFragment }!!
            // Its product numbers none: the form shows the organisation's next subscription number.
            assertEquals("SUB-00001", standIn.await { termStep.binding?.subNumber?.text?.toString()?.takeIf { it.isNotEmpty() } })
            termStep.binding!!.subNumber.text = "SUB-00002"
            assertEquals(listOf("receive_payment" to "Collect payments by hand", "due_picker" to "Payment terms"),
                inputLabels(termStep.view!!).filter { it.first in setOf("receive_payment", "due_picker") })
            // Payments by hand are drawn ticked (the customer has no card); the organisation has no payment terms to pick from.
            val byHand = termStep.paymentOptionsBinding!!.receivePayment
            assertTrue(byHand.isShown && byHand.isChecked)
            screen.findViewById<View>(R.id.next).performClick()
            val preview = standIn.nextStarted()!!
            val form = preview.getSerializableExtra("resultObject") as SubscriptionEditpage
            assertEquals(listOf("stripe"), form.subscription?.payment_gateways?.map { it.payment_gateway })
            // A number typed over the one shown goes with the form.
            assertEquals("SUB-00002", form.subscription?.subscription_number)
            // Saved from the preview: with no terms to pick, it is stored with an empty payment terms label.
            ActivityScenario.launchActivityForResult<SubscriptionPreviewActivity>(preview).use { previewScreen ->
                lateinit var save: View
                previewScreen.onActivity { save = it.findViewById(R.id.save_button) }
                touch(save)
                val saved = standIn.await { standIn.server.records["subscriptions"]?.values?.firstOrNull() }!!
                assertEquals("", saved.get("payment_terms_label").asString)
            }
        }
    }
}
