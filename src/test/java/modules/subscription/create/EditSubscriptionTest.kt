package modules.subscription.create

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.zsm.R
import modules.subscription.create.preview.SubscriptionPreviewActivity
import modules.subscription.details.SubscriptionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.onScreen
import testing.openSubscription
import testing.scrollTo
import testing.texts
import testing.touch
import testing.unlabelledInputs
import java.time.Duration

/**
 * Editing a subscription from its details screen's menu (entity_id, intention 4000): the form loads the
 * subscription's edit page, a new quantity and one more contact e-mail chosen for its mails (ContactEmailChoiceActivity)
 * are computed (99) for the preview, and the preview saves them (PUT 104).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditSubscriptionTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The edit form, as the subscription's details (its row in the drawer's list) open it from their menu's Edit. */
    private fun editForm(ready: () -> Boolean = { true }): Intent = standIn.openSubscription("Acme Traders", ready = ready) { details ->
        var toolbar: Toolbar? = null
        // Polls until the details fragment's toolbar exists and its Edit item is visible. Before
        // the details have loaded, the lambda yields null and the wait goes on; if the wait ends
        // with nothing, the error below fails the test.
        standIn.await {
            details.onActivity { a -> toolbar = a.supportFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>().firstOrNull()?.view?.findViewById(R.id.toolbar) }
            toolbar?.takeIf { it.menu.findItem(R.id.edit_subscription)?.isVisible == true }
        } ?: error("The details offer no Edit")
        // Runs on the main thread through onActivity and invokes the Edit item by its id, just as
        // a tap on the menu would.
        details.onActivity { toolbar!!.menu.performIdentifierAction(R.id.edit_subscription, 0) }
        // Robolectric records started activities instead of showing them, so the edit form's
        // intent is returned. Callers launch it with ActivityScenario and may first check its
        // extras.
        standIn.nextStarted()!!
    }

    /** The form's Continue, reached by scrolling the form, tapped, and Save on the preview it opens. */
    private fun continueAndSave(form: EditSubscriptionFragment) {
        // scrollTo reports whether the button ended up on screen. Asserting that keeps the
        // following touch on a drawn, reachable Continue.
        assertTrue(scrollTo(form.binding!!.scrollviewDetail, form.binding!!.continueButton))
        touch(form.binding!!.continueButton)
        // If Continue starts nothing, the failure message lists the texts of the latest dialog,
        // which is where a form that refuses to continue shows its reason.
        val preview = standIn.nextStarted() ?: error("No preview: ${ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }}")
        ActivityScenario.launchActivityForResult<SubscriptionPreviewActivity>(preview).use { previewScenario ->
            var screen: Activity? = null
            // The activity is kept so the wait below can check it. Save is clicked in the same
            // onActivity call.
            previewScenario.onActivity { screen = it; it.findViewById<View>(R.id.save_button).performClick() }
            // The preview finishing marks the end of the save, and only then does the caller read
            // the server's records. Until it finishes, the lambda yields null and the wait
            // continues.
            standIn.await { if (screen!!.isFinishing) true else null }
        }
    }

    @Test
    fun newQuantityAndMailRecipientsArePreviewedAndSaved() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // Two contact persons with e-mails; only 501 is primary and already on the subscription.
        // The choice screen therefore opens with just the first address ticked.
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer","contact_persons":[
            {"contact_person_id":"501","email":"ann@acme.test","is_primary_contact":true},{"contact_person_id":"502","email":"bob@acme.test"}]}""").get("contact_id").asString
        // One payment term, and invoices that allow partial payments, so the form offers the
        // partial-payments box checked below.
        standIn.server.add("settings/paymentterms", """{"payment_terms_id":"1","payment_terms":"15","payment_terms_label":"Net 15"}""")
        standIn.server.add("settings/preferences/invoices", """{"is_partial_payment_enabled":true}""")
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"status":"active"}""")
        // A live subscription at quantity 1 with price 30 and one mail recipient, 501. Its
        // partial-payments choice is stored as true.
        val id = standIn.server.add("subscriptions", """{"customer_id":"$customerId","customer_name":"Acme Traders","subscription_number":"SUB-00007","status":"live","contactpersons":[{"contactperson_id":"501"}],
            "plan":{"plan_code":"gold","name":"Gold","price":30.0,"quantity":1},"allow_partial_payments":true}""").get("subscription_id").asString

        // The intention extra must be 4000 for the form to open as an edit of this subscription.
        val edit = editForm()
        assertEquals(4000, edit.getIntExtra("intention", 0))
        ActivityScenario.launch<EditSubscriptionActivity>(edit).use { scenario ->
            lateinit var form: EditSubscriptionFragment
            // The form fragment is taken from its container id on the edit activity.
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
            // Waiting until the field reads the stored quantity 1 shows the edit page has been
            // applied before the new quantity 3 is typed over it.
            val quantity = standIn.await { form.binding?.subscriptionsPlanSummaryLayout?.quantityField?.takeIf { it.text.toString() == "1" } }!!
            quantity.setText("3")
            // Partial payments, allowed for the organisation, show the subscription's choice on the labelled box.
            assertTrue(form.paymentOptionsBinding!!.allowPartialPaymentsCheckBox.run { isChecked && isShown })

            // Tapping the recipients' link starts ContactEmailChoiceActivity; that intent is
            // captured and launched by hand.
            form.binding!!.emailContacts.performClick()
            val choice = standIn.nextStarted()!!
            assertEquals(ContactEmailChoiceActivity::class.java.name, choice.component?.className)
            val chosen = ActivityScenario.launchActivityForResult<ContactEmailChoiceActivity>(choice).use { choiceScenario ->
                choiceScenario.onActivity { screen ->
                    val list = screen.findViewById<ListView>(R.id.email_list_view)
                    // Position 0 is ticked on opening, since the subscription already mails
                    // contact 501.
                    assertTrue(list.isItemChecked(0))
                    // performItemClick with the adapter's own view for position 1 ticks the second
                    // address, as a tap on that row would.
                    list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
                    // Menu item 0 confirms the choice, which finishes the screen with the result
                    // read just after.
                    shadowOf(screen).clickMenuItem(0)
                }
                choiceScenario.result
            }
            // The result lists the ticked addresses in list order: the existing one, then the
            // added one.
            assertEquals(arrayListOf("ann@acme.test", "bob@acme.test"), chosen.resultData.getSerializableExtra("selectedEmails"))
            // Robolectric does not pass results between these activities by itself. The form's
            // activity is handed the result with the original request intent so that its result
            // handling runs.
            scenario.onActivity { shadowOf(it).receiveResult(choice, chosen.resultCode, chosen.resultData) }
            // The form records the choice as two contact ids; waiting on this keeps Continue from
            // running before the result has been applied.
            standIn.await { form.editState.contactIdList?.takeIf { it.size == 2 } }!!
            form.binding!!.continueButton.performClick()

            val preview = standIn.nextStarted()!!
            assertEquals("$preview ${preview.extras?.keySet()}", SubscriptionPreviewActivity::class.java.name, preview.component?.className)
            // The preview carries the edited subscription's id, the same id the PUT asserted below
            // targets.
            assertEquals(id, preview.getStringExtra("entity_id"))
            ActivityScenario.launchActivityForResult<SubscriptionPreviewActivity>(preview).use { previewScenario ->
                var screen: Activity? = null
                previewScenario.onActivity { screen = it; it.findViewById<View>(R.id.save_button).performClick() }
                standIn.await { if (screen!!.isFinishing) true else null }
                // The preview ends with RESULT_OK once its save has gone through.
                assertEquals(Activity.RESULT_OK, previewScenario.result.resultCode)
            }
        }
        assertTrue(standIn.server.requests.any { it.startsWith("PUT /api/v3/subscriptions/$id") })
        val saved = standIn.server.records["subscriptions"]!![id]!!
        // The new quantity 3 is stored, and the unit price stays 30.
        assertEquals(3, saved.getAsJsonObject("plan").get("quantity").asInt)
        assertEquals(30.0, saved.getAsJsonObject("plan").get("price").asDouble, 0.0)
        // Not collected automatically before, nor after.
        assertEquals(false, saved.get("auto_collect").asBoolean)
        assertEquals(true, saved.get("allow_partial_payments").asBoolean)
        assertEquals(listOf("501", "502"), saved.getAsJsonArray("contactpersons").map { it.asJsonObject.get("contactperson_id").asString })
        // Edited again, the form shows the two recipients saved.
        ActivityScenario.launch<EditSubscriptionActivity>(editForm()).use { scenario ->
            lateinit var form: EditSubscriptionFragment
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
            standIn.await { form.binding?.subscriptionsPlanSummaryLayout?.quantityField?.takeIf { it.text.toString() == "3" } }!!
            // The link counts the chosen recipients, so the two saved contact persons read as "2
            // selected".
            assertEquals("2 selected", form.binding!!.emailContacts.text.toString())
        }
        // The details, opened again, show the saved plan at its new quantity and the new amount.
        standIn.openSubscription("Acme Traders") { details ->
            var shown: List<String>? = null
            // Advancing the paused main looper 50 ms at a time lets posted and delayed work run
            // while the wait polls the details for their loaded texts.
            standIn.await {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                details.onActivity { shown = texts(it.window.decorView) }
                // The stored plan is 3 x 30.00, so its amount is 3 × 30 = 90.00. The wait stops
                // only when all three texts are drawn.
                shown?.takeIf { s -> listOf("Gold", "3 x 30.00", "90.00").all { it in s } }
            }
            // The message prints the texts actually shown, so a failure says what the details drew
            // instead.
            assertTrue(shown.toString(), listOf("Gold", "3 x 30.00", "90.00").all { it in shown!! })
        }
    }

    /** A plain edit of a live subscription (of an organisation with no payment terms) offers when its changes apply; changes for the term's end are only scheduled. */
    @Test
    fun changesForTheTermsEndAreScheduled() {
        // No payment terms are seeded for this organisation, and the customer below has no contact
        // persons.
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"status":"active"}""")
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer"}""").get("contact_id").asString
        val id = standIn.server.add("subscriptions", """{"customer_id":"$customerId","customer_name":"Acme Traders","subscription_number":"SUB-00009","status":"live","plan":{"plan_code":"gold","name":"Gold","price":30.0,"quantity":1}}""")
            .get("subscription_id").asString

        val edit = editForm()
        assertEquals(4000, edit.getIntExtra("intention", 0))
        ActivityScenario.launch<EditSubscriptionActivity>(edit).use { scenario ->
            lateinit var form: EditSubscriptionFragment
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
            // The quantity goes from the loaded 1 to 2.
            standIn.await { form.binding?.subscriptionsPlanSummaryLayout?.quantityField?.takeIf { it.text.toString() == "1" } }!!.setText("2")
            // The customer has no contact persons: none of them receives the mails.
            assertEquals("0 selected", form.binding!!.emailContacts.text.toString())
            // The end-of-term choice is shown for this live subscription. Picking it makes the
            // change wait for the term's end.
            val endOfTerm = form.binding!!.root.findViewById<RadioButton>(R.id.end_of_term)
            assertTrue(endOfTerm.isShown)
            endOfTerm.performClick()
            // Not collected automatically, with no payment terms: due on receipt.
            assertEquals(form.getString(R.string.zohoinvoice_android_invoice_dueonreceipt), form.paymentOptionsBinding!!.paymentTermsSpinner.selectedItem)
            form.binding!!.continueButton.performClick()
            val preview = standIn.nextStarted()!!
            assertEquals(SubscriptionPreviewActivity::class.java.name, preview.component?.className)
            ActivityScenario.launchActivityForResult<SubscriptionPreviewActivity>(preview).use { previewScenario ->
                var screen: Activity? = null
                previewScenario.onActivity { screen = it; it.findViewById<View>(R.id.save_button).performClick() }
                standIn.await { if (screen!!.isFinishing) true else null }
            }
        }
        val saved = standIn.server.records["subscriptions"]!![id]!!
        // end_of_term is stored and a change id is attached, yet the plan's quantity is still 1:
        // the change to 2 has been scheduled, not applied.
        assertEquals(true, saved.get("end_of_term").asBoolean)
        assertTrue(saved.has("subscription_change_id"))
        assertEquals(1, saved.getAsJsonObject("plan").get("quantity").asInt)
        // The overview's "view" of the scheduled changes shows the plan as it will be: the new quantity.
        standIn.openSubscription("Acme Traders") { details ->
            val view = standIn.await {
                // The scheduled-changes link only appears once the details have loaded the pending
                // change, so the looper is advanced while the wait polls for it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                var shown: View? = null
                details.onActivity { shown = it.findViewById<View>(R.id.view_scheduled_changes)?.takeIf { v -> v.isShown } }
                shown
            }!!
            details.onActivity { view.performClick() }
            // The scheduled-changes dialog is told apart from any other dialog by its drop button.
            val dialog = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.drop_scheduled_changes) != null } }!!
            // The pending plan is listed as 2 x 30.00, the quantity typed before Continue.
            assertTrue(texts(dialog.window!!.decorView).toString(), "2 x 30.00" in texts(dialog.window!!.decorView))
        }
    }

    @Test
    fun theAppliedCouponShowsItsDiscount() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"status":"active"}""")
        // No customer id on this subscription. Its amount is 30 and its coupon takes 10 percent.
        val id = standIn.server.add("subscriptions", """{"customer_name":"Acme Traders","subscription_number":"SUB-00008","status":"live","amount":30.0,
            "plan":{"plan_code":"gold","name":"Gold","price":30.0,"quantity":1},"coupon":{"coupon_code":"SAVE10","coupon_name":"Save ten","discount_by":"percentage","discount_value":10}}""").get("subscription_id").asString

        val edit = editForm()
        assertEquals(4000, edit.getIntExtra("intention", 0))
        ActivityScenario.launch<EditSubscriptionActivity>(edit).use { scenario ->
            // The discount, as the server computes it for the coupon applied to the subscription it stores.
            val discount = standIn.await {
                var text: String? = null
                // The discount text may arrive after launch, so the wait keeps reading it until it
                // is not empty.
                scenario.onActivity { a -> text = a.findViewById<android.widget.TextView>(R.id.coupon_discount_tv)?.text?.toString()?.takeIf { it.isNotEmpty() } }
                text
            }
            // 10 percent of 30 gives 3.00. Only the end of the text is checked, so whatever is
            // drawn before the amount is not pinned.
            assertTrue(discount.toString(), discount!!.endsWith("3.00"))
        }
    }

    /**
     * The form as a user sees it on the small screen: its toolbar; the plan removed (x) and another picked from the plans
     * offered (its details fetched, 100), a new quantity typed, two addons of the new plan added, the recipients' link and
     * Continue reached by scrolling the form; Save on the preview stores each.
     */
    @Test
    fun anotherPlanItsAddonsAndQuantityAreSaved() {
        // The organization offers the plan's actions (its meta, which the start loads for its user).
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","features":["subscription"],"preferences":{"is_subscription_enabled":true},"can_show_pause_feature":true}""")
        // The organization, with its pause flag, and the current user are stored before signing
        // in, so they are there when sign-in loads the organization's meta.
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // USD is the base currency with two-decimal precision, which is why addon prices are drawn
        // as $5.00 and $4.75.
        standIn.server.add("settings/currencies", """{"currency_code":"USD","currency_symbol":"$","price_precision":2,"is_base_currency":true}""")
        // Both plans and both addons belong to one product, and the addons apply to every plan, so
        // the new plan offers both addons.
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"recurring_price":30.0,"status":"active","product_id":"$productId"}""")
        standIn.server.add("plans", """{"plan_code":"silver","name":"Silver","price":45.0,"recurring_price":45.0,"status":"active","product_id":"$productId"}""")
        standIn.server.add("addons", """{"addon_code":"seats","name":"Seats","unit_name":"seat","product_id":"$productId","applicable_to_all_plans":true,
            "type":"recurring","pricing_scheme":"unit","price_brackets":[{"price":5.0}]}""")
        standIn.server.add("addons", """{"addon_code":"storage","name":"Storage","unit_name":"GB","product_id":"$productId","applicable_to_all_plans":true,
            "type":"recurring","pricing_scheme":"unit","price_brackets":[{"price":4.75}]}""")
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer",
            "contact_persons":[{"contact_person_id":"501","email":"ann@acme.test","is_primary_contact":true}]}""").get("contact_id").asString
        val id = standIn.server.add("subscriptions", """{"customer_id":"$customerId","customer_name":"Acme Traders","subscription_number":"SUB-00010","status":"live","contactpersons":[{"contactperson_id":"501"}],
            "plan":{"plan_code":"gold","name":"Gold","price":30.0,"quantity":1}}""").get("subscription_id").asString
        // The same preferences that the ready check below reads for the stored pause flag.
        val prefs = standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)

        // The ready lambda holds back the Edit tap until can_show_pause_feature has been stored
        // true, that is, until the organization's meta has been loaded.
        ActivityScenario.launch<EditSubscriptionActivity>(editForm { prefs.getBoolean("can_show_pause_feature", false) }).use { scenario ->
            lateinit var form: EditSubscriptionFragment
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
            // The remove-plan button being shown marks the loaded plan summary.
            val b = standIn.await { form.binding?.takeIf { it.subscriptionsPlanSummaryLayout.removePlanButton.isShown } }!!
            val scroll = b.scrollviewDetail
            // onScreen checks that the toolbar and its title are drawn within the visible window,
            // not only attached.
            assertTrue(onScreen(b.toolbar.toolbar) && onScreen(b.toolbar.toolbarTitle))
            assertEquals("Edit subscription", b.toolbar.toolbarTitle.text.toString())
            // Every input of the form carries a label. The same check is repeated after the plan
            // picker appears.
            assertEquals(emptyList<String>(), unlabelledInputs(b.root))

            assertTrue(scrollTo(scroll, b.subscriptionsPlanSummaryLayout.removePlanButton))
            // Removing the plan brings up the plan chips; silver is found by its tag and must be
            // shown.
            touch(b.subscriptionsPlanSummaryLayout.removePlanButton)
            val plans = b.planSelectorLayout.planFlexLayout
            val silver = standIn.await { (0 until plans.childCount).map(plans::getChildAt).firstOrNull { it.tag == "silver" && it.isShown } }!!
            // The plans offered with no product picker (the form names the subscription's product instead).
            assertEquals(emptyList<String>(), unlabelledInputs(b.root))
            assertTrue(scrollTo(scroll, silver))
            touch(silver)
            // Silver's fetched price, 45.0, in the unit price field shows its details have arrived
            // before the quantity is changed.
            standIn.await { b.subscriptionsPlanSummaryLayout.unitPriceField.takeIf { it.text.toString() == "45.0" } }!!
            assertEquals("Silver", b.subscriptionsPlanSummaryLayout.planNameText.text.toString())

            val quantity = b.subscriptionsPlanSummaryLayout.quantityField
            assertTrue(scrollTo(scroll, quantity))
            // A touch focuses the field as a user's would, before the new quantity 3 is set.
            touch(quantity)
            assertTrue(quantity.hasFocus())
            quantity.setText("3")

            // Two addons of the new plan, each picked in the addon dialog that the form's add button opens.
            val rows = b.addonsRootView.addonsContainer
            // withIndex numbers the addons 0 and 1, so each pass waits for the list to grow to
            // added + 1 rows before opening the next dialog.
            for ((added, name) in listOf("Seats", "Storage").withIndex()) {
                assertTrue(scrollTo(scroll, b.addonsRootView.addButton))
                touch(b.addonsRootView.addButton)
                val dialog = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
                val addons = dialog.findViewById<Spinner>(R.id.addon_spinner)
                // The spinner position is found by the addon's name, so the test does not rest on
                // the order in which the addons are offered.
                addons.setSelection((0 until addons.count).first { addons.getItemAtPosition(it).toString() == name })
                // The price field fills in only once the picked addon is loaded. Saving before
                // that would save with no price.
                standIn.await { dialog.findViewById<EditText>(R.id.price_input).text?.toString()?.takeIf { it.isNotEmpty() } }!!
                // Save, at the foot of the dialog, reached by scrolling it and touched where it is drawn.
                val save = dialog.findViewById<View>(R.id.save)
                // Walks up from Save to its nearest ScrollView ancestor; first fails the test if
                // there is none.
                assertTrue(scrollTo(generateSequence(save.parent as View) { it.parent as? View }.first { it is android.widget.ScrollView }, save))
                touch(save)
                standIn.await { rows.takeIf { it.childCount == added + 1 } }!!
            }
            // The name line shows quantity and raw price, 1 x 5.0, while the price column is
            // formatted in the base currency as $5.00.
            assertEquals(listOf(listOf("Seats (1 x 5.0)", "$5.00"), listOf("Storage (1 x 4.75)", "$4.75")),
                (0 until rows.childCount).map { i -> listOf(R.id.addon_name_tv, R.id.price_tv).map { rows.getChildAt(i).findViewById<TextView>(it).text.toString() } })
            assertTrue(scrollTo(scroll, rows.getChildAt(1)))

            assertTrue(scrollTo(scroll, b.emailContacts))
            // Only the primary contact is on the subscription, so one recipient is counted.
            assertEquals("1 selected", b.emailContacts.text.toString())
            touch(b.emailContacts)
            // The choice screen's intent is checked but never launched, so the recipients stay as
            // they were.
            assertEquals(ContactEmailChoiceActivity::class.java.name, standIn.nextStarted()?.component?.className)
            continueAndSave(form)
        }
        val saved = standIn.server.records["subscriptions"]!![id]!!
        val plan = saved.getAsJsonObject("plan")
        // The saved plan is silver at 45.0 with quantity 3, and both new addons are stored at
        // quantity 1 with their own prices.
        assertEquals(listOf("silver", "Silver", 45.0, 3), listOf(plan.get("plan_code").asString, plan.get("name").asString, plan.get("price").asDouble, plan.get("quantity").asInt))
        assertEquals(listOf(listOf("seats", "Seats", 1, 5.0), listOf("storage", "Storage", 1, 4.75)), saved.getAsJsonArray("addons").map { it.asJsonObject }
            .map { a -> listOf(a.get("addon_code").asString, a.get("name").asString, a.get("quantity").asInt, a.get("price").asDouble) })
        // The existing recipient 501 is kept unchanged.
        assertEquals(listOf("501"), saved.getAsJsonArray("contactpersons").map { it.asJsonObject.get("contactperson_id").asString })
    }

    /**
     * A subscription with an addon of its plan's (one of the plan's product, listing the plan, as the addon form stores it): the
     * form opens with the addon listed in the customer's currency (the organization's base one); another addon of the plan
     * (recurring, at 4.75), after Save with none chosen says what is missing, is offered, listed and saved at its own price.
     */
    @Test
    fun theAddonIsListedAndKept() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        standIn.server.add("settings/currencies", """{"currency_code":"USD","currency_symbol":"$","price_precision":2,"is_base_currency":true}""")
        val productId = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        standIn.server.add("plans", """{"plan_code":"gold","name":"Gold","price":30.0,"status":"active","product_id":"$productId"}""")
        // Seats is limited to gold through its plans list; storage applies to every plan.
        standIn.server.add("addons", """{"addon_code":"seats","name":"Seats","unit_name":"seat","product_id":"$productId","applicable_to_all_plans":false,"plans":[{"plan_code":"gold"}],
            "type":"recurring","pricing_scheme":"unit","price_brackets":[{"price":5.0}]}""")
        standIn.server.add("addons", """{"addon_code":"storage","name":"Storage","unit_name":"GB","product_id":"$productId","applicable_to_all_plans":true,
            "type":"recurring","pricing_scheme":"unit","price_brackets":[{"price":4.75}]}""")
        val customerId = standIn.server.add("contacts", """{"contact_name":"Acme Traders","contact_type":"customer"}""").get("contact_id").asString
        // The stored subscription already has seats at quantity 2 and price 5.0.
        val id = standIn.server.add("subscriptions", """{"customer_id":"$customerId","customer_name":"Acme Traders","subscription_number":"SUB-00011","status":"live","plan":{"plan_code":"gold","name":"Gold","price":30.0,"quantity":1},
            "addons":[{"addon_code":"seats","name":"Seats","price":5.0,"quantity":2}]}""").get("subscription_id").asString
        // Reads each addon row as its name text and its price text, in row order.
        fun rows(addons: android.view.ViewGroup) = (0 until addons.childCount).map { i -> listOf(R.id.addon_name_tv, R.id.price_tv).map { addons.getChildAt(i).findViewById<TextView>(it).text.toString() } }

        ActivityScenario.launch<EditSubscriptionActivity>(editForm()).use { scenario ->
            lateinit var form: EditSubscriptionFragment
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
            standIn.await { form.binding?.subscriptionsPlanSummaryLayout?.quantityField?.takeIf { it.text.toString() == "1" } }!!.setText("2")
            val addons = form.binding!!.addonsRootView.addonsContainer
            fun row(index: Int) = rows(addons)[index]
            assertTrue(addons.isShown)
            assertEquals(1, addons.childCount)
            // Seats is drawn as 2 x 5.0, with a total of 2 × 5.0 = $10.00.
            assertEquals(listOf("Seats (2 x 5.0)", "$10.00"), row(0))
            form.binding!!.addonsRootView.addButton.performClick()
            val dialog = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            // Saving with no addon chosen keeps the dialog open and shows the error instead.
            dialog.findViewById<View>(R.id.save).performClick()
            assertTrue(dialog.findViewById<View>(R.id.select_addon_error_tv).isShown)
            assertEquals("Select an addon", dialog.findViewById<TextView>(R.id.select_addon_error_tv).text.toString())
            // Position 2 is the entry whose price fills in as 4.75 on the next line.
            dialog.findViewById<Spinner>(R.id.addon_spinner).setSelection(2)
            assertEquals("4.75", standIn.await { dialog.findViewById<EditText>(R.id.price_input).text?.toString()?.takeIf { it.isNotEmpty() } })
            dialog.findViewById<View>(R.id.save).performClick()
            assertEquals(listOf("Storage (1 x 4.75)", "$4.75"), row(1))
            continueAndSave(form)
        }
        val saved = standIn.server.records["subscriptions"]!![id]!!
        assertEquals(2, saved.getAsJsonObject("plan").get("quantity").asInt)
        // The existing seats line keeps quantity 2 and storage is appended at quantity 1.
        assertEquals(listOf("seats" to 2, "storage" to 1), saved.getAsJsonArray("addons").map { it.asJsonObject.let { a -> a.get("addon_code").asString to a.get("quantity").asInt } })
        // Gson elements compare by structure, so the new storage line must match these fields and
        // values exactly, with no field added or missing.
        assertEquals(com.google.gson.JsonParser.parseString("""{"addon_code":"storage","quantity":1,"price":4.75,"addon_description":"","tax_id":"","name":"Storage",
            "pricing_scheme":"unit","type":"recurring","quantity_formatted":"1","price_formatted":"4.75","total":4.75,"total_formatted":"4.75"}"""), saved.getAsJsonArray("addons")[1])
        // Edited again, the form lists each saved addon as quantity x price (the server's lines carry their addon's pricing scheme and type).
        ActivityScenario.launch<EditSubscriptionActivity>(editForm()).use { scenario ->
            lateinit var form: EditSubscriptionFragment
            scenario.onActivity { form = it.supportFragmentManager.findFragmentById(R.id.edit_subscription_fragment) as EditSubscriptionFragment }
            // Waiting for two rows marks the saved addons as loaded into the reopened form.
            val addons = standIn.await { form.binding?.addonsRootView?.addonsContainer?.takeIf { it.childCount == 2 } }!!
            assertEquals(listOf(listOf("Seats (2 x 5.0)", "$10.00"), listOf("Storage (1 x 4.75)", "$4.75")), rows(addons))
        }
    }
}
