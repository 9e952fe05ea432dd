package com.zoho.invoice.modules.newExpense

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.common.list.ListFragment
import org.junit.Assert.assertTrue
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.ExpensePreferenceFragment
import com.zoho.invoice.ui.ExpensePreferencesActivity
import com.zoho.invoice.ui.MileageGPSActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import testing.StandInApp
import testing.loadOrganization
import testing.fromDrawer
import testing.homeIntent
import testing.leftBeforeAnswers
import testing.listShown
import testing.recordExpenseForm
import testing.setPreference
import testing.tapCreate
import testing.startedFromSettings
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import androidx.appcompat.app.AlertDialog
import testing.texts
import testing.onScreen
import testing.scrollTo
import testing.touch
import testing.legible
import testing.tapSave
import testing.shown
import com.zoho.invoice.modules.common.create.CreateTransactionActivity

/** Expenses, with the org's "expense" feature: the drawer's expense list, record one from its create button (an itemized one with a reporting tag on its line item), open one from its row and delete it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExpenseTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Runs the app's service for the request the screen sent it, as the system would. */
    private fun runService(request: Intent) {
        val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
        android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, request)
    }

    /** Home, started from the launcher, with the drawer's Expenses item tapped (left open: the caller closes it). */
    private fun expensesFromDrawer(): ActivityScenario<MainNavigationActivity> = ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).also { scenario ->
        standIn.await { var shown = false; scenario.onActivity { shown = it.mNavigationViewBinding.navigationView.menu.findItem(R.id.nav_expenses)?.isVisible == true }; shown.takeIf { it } }
        scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_expenses, 0) }
    }

    /**
     * The expense preferences as a user opens them: the settings home's Preferences row, then its Expense preferences row (the
     * organization, with its expense feature, and the user's settings rights from the server, as the start loads them; [again]:
     * as an earlier open loaded them).
     */
    private fun expensePreferences(again: Boolean = false): Intent {
        if (!again) standIn.loadOrganization("") { it.contains("can_update_general_preferences") }
        return ActivityScenario.launch<GeneralPreferenceActivity>(standIn.startedFromSettings { it.preferences }).use { scenario ->
            scenario.onActivity { it.binding!!.expense.performClick() }
            standIn.nextStarted() ?: error("The Expense preferences row started no screen")
        }
    }

    /** The expense preferences shown, once they show the server's mileage category "Fuel". */
    private fun preferences(scenario: ActivityScenario<ExpensePreferencesActivity>) = standIn.await {
        var found: ExpensePreferenceFragment? = null
        scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<ExpensePreferenceFragment>().firstOrNull { it.categoryPreference?.summary == "Fuel" } }
        found
    }!!

    /** The preferences' mileage rates (their rows, then "add new rate"). */
    /** The row of the shown pick-list sheet (ExpenseSpinnerFragment) that shows [text], once it lists it. */
    private fun pickListRow(scenario: ActivityScenario<ExpenseActivity>, text: String): View? = standIn.await {
        var shown: View? = null
        scenario.onActivity { a ->
            val rows = a.supportFragmentManager.fragments.firstOrNull { it is ExpenseSpinnerFragment }?.view?.findViewById<RecyclerView>(R.id.spinner_recycler_view)
            shown = rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { text in texts(it) } }
        }
        shown
    }

    /** The row of the shown vendor picker (AutoCompleteFragment) that shows [text], once it lists it. */
    private fun vendorRow(scenario: ActivityScenario<ExpenseActivity>, text: String): View? = standIn.await {
        // The picker searches once typing has paused (its search field's debounce).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        var shown: View? = null
        scenario.onActivity { a ->
            val rows = a.supportFragmentManager.fragments.firstOrNull { it is AutoCompleteFragment }?.view?.findViewById<RecyclerView>(R.id.autocomplete_recycler_view)
            shown = rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { text in texts(it) } }
        }
        shown
    }

    private fun rates(prefs: ExpensePreferenceFragment) = prefs.findPreference<androidx.preference.PreferenceCategory>("mileage_rate_category")!!

    /** Back pressed on the preferences and their "leave" answered: the screen finishes. */
    private fun leave(scenario: ActivityScenario<ExpensePreferencesActivity>) {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    /** The mileage rate screen that a tap on the preferences' rates started, run as a user does ([steps]); its result goes back to the preferences. */
    private fun rateScreen(scenario: ActivityScenario<ExpensePreferencesActivity>, steps: (ActivityScenario<com.zoho.invoice.ui.AddMileageRate>) -> Unit) {
        val opened = standIn.nextStarted()!!
        assertEquals(com.zoho.invoice.ui.AddMileageRate::class.java.name, opened.component?.className)
        val result = ActivityScenario.launchActivityForResult<com.zoho.invoice.ui.AddMileageRate>(opened).use { rate ->
            steps(rate)
            standIn.await { runCatching { rate.result }.getOrNull() }!!
        }
        scenario.onActivity { shadowOf(it).receiveResult(opened, result.resultCode, result.resultData) }
    }

    /** The mileage options, opened as a user opens them: the drawer's expense list (showing a row holding [text]), its create button, "new mileage". */
    private fun mileageOptions(text: String): Intent? = standIn.fromDrawer(R.id.nav_expenses) { scenario ->
        val (list, _) = openExpenseList(scenario, text)
        scenario.onActivity { list.tapCreate(R.string.zb_exp_newMileage) }
        standIn.nextStarted()
    }

    /** The drawer's Expenses item (action "expenses"): the expense list, once it shows a row holding [text]. */
    private fun openExpenseList(scenario: ActivityScenario<MainNavigationActivity>, text: String): Pair<ListFragment, View> {
        var list: ListFragment? = null
        val row = standIn.await {
            scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }
            val rows = list?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return@await null
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in texts(it) }
        }
        assertNotNull("requests ${standIn.server.requests}", row)
        assertEquals("expenses", list!!.arguments?.getString("entity"))
        assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/expenses") })
        return list!! to row!!
    }

    /** The texts of the expense list shown. */
    private fun listed(scenario: ActivityScenario<MainNavigationActivity>): List<String> {
        var shown = emptyList<String>()
        scenario.onActivity { a -> (a.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.view?.let { shown = texts(it) } }
        return shown
    }

    @Test
    fun theExpenseListsCreateButtonRecordsAnExpenseAndOpensIt() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("expenses", """{"account_name":"Fuel","date":"2026-12-02","status":"unbilled","total":7,"total_formatted":"$7.00","customer_name":"Cedar Books","line_items":[]}""")
        val home = expensesFromDrawer()
        val create = home.let { scenario ->
            val (list, row) = openExpenseList(scenario, "Fuel")
            assertTrue(texts(row).containsAll(listOf("$7.00", "Cedar Books")))
            // The create button opens its menu (mileage, record expense); "record expense" opens the form.
            scenario.onActivity { list.tapCreate(R.string.zohoinvoice_android_customer_menu_recordexpense) }
            standIn.nextStarted()
        }
        assertEquals(ExpenseActivity::class.java.name, create?.component?.className)

        var details: Intent? = null
        var saved: com.google.gson.JsonObject? = null
        ActivityScenario.launch<ExpenseActivity>(create).use { scenario ->
            val fragment = standIn.await {
                var found: ExpenseFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }
                found?.takeIf { it.binding != null }
            }!!
            val form = fragment.binding!!
            // The form names its amount, reference number (the field under the amount) and category.
            assertEquals(listOf("Amount", "Reference Number", "Select a category"), listOf(form.attachmentSection.amountEditText.hint, form.descriptionInput.hint, form.category.hint).map { it?.toString() })
            assertTrue(onScreen(form.attachmentSection.amountEditText) && onScreen(form.descriptionInput) && onScreen(form.category))
            // Saved without an amount, nothing is sent and the amount's warning says why.
            scenario.onActivity { form.saveLabel.performClick() }
            assertEquals(fragment.getString(R.string.zb_invalid_amount_error), standIn.await { form.attachmentSection.warningView.takeIf { it.visibility == View.VISIBLE }?.text?.toString() })
            assertTrue(standIn.server.requests.none { it.startsWith("POST /api/v3/expenses") })
            // The form's Billable box, touched where drawn, makes it billable.
            assertEquals(fragment.getString(R.string.expense_billable), form.billableCheckbox.text.toString())
            scenario.onActivity { form.attachmentSection.amountEditText.setText("42.50"); form.descriptionInput.setText("R-17") }
            assertTrue(scrollTo(form.scrollView, form.billableCheckbox))
            touch(form.billableCheckbox)
            scenario.onActivity { form.saveLabel.performClick() }
            saved = standIn.await { standIn.server.records["expenses"]?.values?.firstOrNull { it.get("account_name")?.asString != "Fuel" } }
            // It is dated today, and its amount, total and reference are the ones typed; billable, it is stored unbilled.
            assertEquals(saved.toString(), 42.5, saved?.get("amount")?.asDouble)
            assertEquals(listOf("true", "unbilled", "R-17"), listOf(saved?.get("is_billable")?.asString, saved?.get("status")?.asString, saved?.get("reference_number")?.asString))
            assertEquals(42.5, saved?.get("total")?.asDouble)
            assertEquals(java.time.LocalDate.now().toString(), saved?.get("date")?.asString)
            // The saved expense opens in its details screen.
            details = standIn.nextStarted()
            assertEquals(ExpenseDetailsActivity::class.java.name, details?.component?.className)
        }
        // It shows the saved expense as the answer gave it, without loading it again.
        ActivityScenario.launch<ExpenseDetailsActivity>(details).use { scenario ->
            val shown = standIn.await {
                var fragment: ExpenseDetailsFragment? = null
                scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.expense_details_fragment) as? ExpenseDetailsFragment }
                fragment?.expense?.takeIf { fragment?.view?.findViewById<View>(R.id.details_scrollview)?.visibility == View.VISIBLE }
            }
            assertEquals(saved!!.get("expense_id").asString, shown?.expense_id)
            scenario.onActivity { assertEquals("42.50", it.findViewById<TextView>(R.id.exp_amount).text.toString()) }
            assertNull(shadowOf(standIn.app).peekNextStartedService())
        }
        // Back on the list, the saved expense is listed; opened again, the list's opening tab (unbilled) lists it as the server has it.
        home.use { scenario ->
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            assertNotNull(standIn.await { listed(scenario).takeIf { "42.50" in it } })
        }
        expensesFromDrawer().use { scenario -> openExpenseList(scenario, "42.50") }
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.last { it.startsWith("GET /api/v3/expenses?") }.contains("filter_by=Status.Unbilled"))
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theFormsCategoryPickListOffersTheExpenseAccountsAndThePickedOneIsSavedWithTheVendorAndPaidThroughAccountPicked() {
        // An organisation with accounting ("account"), whose form asks what the expense is paid through.
        standIn.signInWithOrganization("700", "Acme", "expense", "account")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Supplies","contact_type":"vendor"}""")
        standIn.server.add("chartofaccounts", """{"account_id":"611","account_name":"Travel","account_type":"expense"}""")
        standIn.server.add("chartofaccounts", """{"account_id":"612","account_name":"Petty Cash","account_type":"cash"}""")
        ActivityScenario.launch<ExpenseActivity>(standIn.recordExpenseForm()).use { scenario ->
            val form = standIn.await {
                var found: ExpenseFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }
                found?.binding
            }!!
            scenario.onActivity { form.category.getChildAt(0).performClick() }
            // The pick-list sheet lists the expense accounts of the form's edit page, not the cash ones.
            val row = standIn.await {
                var shown: View? = null
                scenario.onActivity { a ->
                    val sheet = a.supportFragmentManager.fragments.firstOrNull { it is ExpenseSpinnerFragment }
                    val rows = sheet?.view?.findViewById<RecyclerView>(R.id.spinner_recycler_view)
                    shown = rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { "Travel" in texts(it) } }
                    if (shown != null) assertTrue(rows!!.let { r -> (0 until r.childCount).none { "Petty Cash" in texts(r.getChildAt(it)) } })
                }
                shown
            }
            assertNotNull("requests ${standIn.server.requests}", row)
            scenario.onActivity { row!!.performClick() }
            assertEquals("Travel", standIn.await { var t: String? = null; scenario.onActivity { t = form.category.text }; t?.takeIf { it.isNotEmpty() } })
            // The vendor field opens the vendor picker, which lists the contacts the server finds.
            scenario.onActivity { form.lastSpinner.getChildAt(0).performClick() }
            val vendor = vendorRow(scenario, "Cedar Supplies")
            assertNotNull("requests ${standIn.server.requests}", vendor)
            scenario.onActivity { vendor!!.performClick() }
            assertEquals("Cedar Supplies", standIn.await { var t: String? = null; scenario.onActivity { t = form.lastSpinner.text }; t?.takeIf { it.isNotEmpty() } })
            // Paid through, touched where drawn, lists the cash account, which is touched.
            assertEquals("Paid through", form.paidThroughAccount.hint)
            assertTrue(scrollTo(form.scrollView, form.paidThroughAccount)); touch(form.paidThroughAccount)
            touch(pickListRow(scenario, "Petty Cash")!!)
            assertEquals("Petty Cash", standIn.await { var t: String? = null; scenario.onActivity { t = form.paidThroughAccount.text }; t?.takeIf { it.isNotEmpty() } })
            // The pickers' picks read where drawn (their background no dark circle over them).
            for (picker in listOf(form.category, form.lastSpinner, form.paidThroughAccount)) assertTrue(scrollTo(form.scrollView, picker) && legible(picker.findViewById(R.id.selection_text)))
            scenario.onActivity {
                form.attachmentSection.amountEditText.setText("12")
                form.saveLabel.performClick()
            }
            val saved = standIn.await { standIn.server.records["expenses"]?.values?.firstOrNull() }
            assertEquals(saved.toString(), "611", saved?.get("account_id")?.asString)
            assertEquals("501", saved?.get("vendor_id")?.asString)
            assertEquals("612", saved?.get("paid_through_account_id")?.asString)
        }
    }

    @Test
    fun aPickedCategoryAndVendorOpenOnATouchOnTheirTextAndTheirClearLeavesThemOutOfTheSavedExpense() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Supplies","contact_type":"vendor"}""")
        standIn.server.add("chartofaccounts", """{"account_id":"611","account_name":"Travel","account_type":"expense"}""")
        ActivityScenario.launch<ExpenseActivity>(standIn.recordExpenseForm()).use { scenario ->
            val form = standIn.shown<ExpenseFragment>(scenario) { it.binding != null }!!.binding!!
            // Each picker, touched where drawn, opens its list, whose touched row it then shows; touched again on its text (the
            // picker's middle, Clear shown beside it), it opens its list again; its Clear, touched, empties it.
            for ((picker, name, row) in listOf(Triple(form.category, "Travel", this::pickListRow), Triple(form.lastSpinner, "Cedar Supplies", this::vendorRow))) {
                // Its drop-down mark is drawn at the row's end.
                val mark = picker.findViewById<View>(R.id.iv_icon)
                assertTrue(scrollTo(form.scrollView, picker) && onScreen(mark) && mark.right == (mark.parent as View).let { it.width - it.paddingRight })
                repeat(2) {
                    assertTrue(scrollTo(form.scrollView, picker)); touch(picker)
                    touch(row(scenario, name) ?: error("$name's picker opened no list"))
                    assertEquals(name, standIn.await { picker.text.takeIf { it == name } })
                }
                touch(picker.findViewById(R.id.clear))
                assertEquals("", standIn.await { picker.text?.takeIf { it.isEmpty() } })
            }
            scenario.onActivity { form.attachmentSection.amountEditText.setText("12"); form.saveLabel.performClick() }
            // Saved without them: the app sends their ids empty.
            val saved = standIn.await { standIn.server.records["expenses"]?.values?.firstOrNull() }!!
            assertEquals(saved.toString(), listOf("", "", 12.0), listOf(saved.get("account_id")?.asString, saved.get("vendor_id")?.asString, saved.get("amount")?.asDouble))
        }
    }

    @Test
    fun anItemizedExpenseIsSavedWithTheLineItemAddedThroughItsSheet() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("chartofaccounts", """{"account_id":"611","account_name":"Travel","account_type":"expense"}""")
        standIn.server.add("reportingtags", """{"tag_id":"9","tag_name":"Region","tag_options":[{"tag_option_id":"91","tag_option_name":"North"}]}""")
        ActivityScenario.launch<ExpenseActivity>(standIn.recordExpenseForm()).use { scenario ->
            val form = standIn.await {
                var found: ExpenseFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }
                found?.binding
            }!!
            // The itemize switch shows the items section, whose header opens the line item sheet.
            scenario.onActivity { form.optionsSection.switchWithLabel.getChildAt(0).performClick() }
            standIn.await { form.itemsSection.root.takeIf { it.visibility == View.VISIBLE } }
            scenario.onActivity { form.itemsSection.itemsHeader.performClick() }
            val sheet = standIn.await {
                var found: ExpenseLineItemFragment? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.filterIsInstance<ExpenseLineItemFragment>().firstOrNull() }
                found?.binding
            }!!
            // Saved without an account, the sheet stays and shows the account's error.
            scenario.onActivity { sheet.saveButton.performClick() }
            assertEquals("Select an account.", standIn.await { var t: String? = null; scenario.onActivity { t = sheet.expenseAccountError.takeIf { it.visibility == View.VISIBLE }?.text?.toString() }; t })
            scenario.onActivity { sheet.expenseAccountSpinner.getChildAt(0).performClick() }
            val row = pickListRow(scenario, "Travel")
            scenario.onActivity { row!!.performClick() }
            assertEquals("Travel", standIn.await { var t: String? = null; scenario.onActivity { t = sheet.expenseAccountSpinner.text }; t?.takeIf { it.isNotEmpty() } })
            scenario.onActivity { assertEquals(View.GONE, sheet.expenseAccountError.visibility) }
            // Its tags row opens the reporting tag sheet with the form's tags; a tag's row offers its options, and the
            // sheet's save hands the picked one to the line item.
            scenario.onActivity { sheet.associateTags.root.performClick() }
            val tags = standIn.await {
                var shown: android.widget.LinearLayout? = null
                scenario.onActivity { a -> shown = a.supportFragmentManager.fragments.firstOrNull { it is TelriFenFragment }?.view?.findViewById(R.id.tags_container) }
                shown?.takeIf { it.childCount > 0 && "Region" in texts(it) }
            }!!
            scenario.onActivity { tags.getChildAt(0).performClick() }
            val option = standIn.await {
                var shown: View? = null
                scenario.onActivity { a ->
                    val rows = a.supportFragmentManager.fragments.firstOrNull { it is CommonSpinnerBottomSheetHandler }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                    shown = rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { "North" in texts(it) } }
                }
                shown
            }
            scenario.onActivity { option!!.performClick() }
            standIn.await { var picked: Boolean? = null; scenario.onActivity { picked = ("North" in texts(tags)).takeIf { it } }; picked }
            scenario.onActivity { (tags.parent as View).findViewById<View>(R.id.save_button).performClick() }
            scenario.onActivity {
                sheet.expenseAmount.setText("30")
                sheet.saveButton.performClick()
            }
            standIn.await { var gone: Boolean? = null; scenario.onActivity { a -> gone = a.supportFragmentManager.fragments.none { it is ExpenseLineItemFragment }.takeIf { it } }; gone }
            // The form's items section lists the added item.
            standIn.await { var shown: Boolean? = null; scenario.onActivity { shown = ("Travel" in texts(form.itemsSection.itemizedExpenseRecyclerView)).takeIf { it } }; shown }
            scenario.onActivity { form.saveLabel.performClick() }
            val saved = standIn.await { standIn.server.records["expenses"]?.values?.firstOrNull() }
            val item = saved?.getAsJsonArray("line_items")?.get(0)?.asJsonObject
            assertEquals(saved.toString(), "611", item?.get("account_id")?.asString)
            assertEquals(30.0, item?.get("amount")?.asDouble)
            assertEquals("91", item?.getAsJsonArray("tags")?.get(0)?.asJsonObject?.get("tag_option_id")?.asString)
        }
    }

    @Test
    fun theExpensePreferencesShowTheServersMileageSettingsAndSaveTheChangedUnit() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("settings/preferences/expense", """{"mileage_unit":"km","mileage_category_name":"Fuel"}""")
        val open = expensePreferences()
        assertEquals(ExpensePreferencesActivity::class.java.name, open.component?.className)
        ActivityScenario.launch<ExpensePreferencesActivity>(open).use { scenario ->
            val prefs = preferences(scenario)
            assertEquals("km", prefs.unitPreference?.value)
            standIn.setPreference(prefs, prefs.unitPreference!!, "mile")
            scenario.onActivity { a -> a.findViewById<Toolbar>(R.id.preference_toolbar).menu.performIdentifierAction(0, 0) }
            val saved = standIn.await { standIn.server.records["settings/preferences/expense"]?.get("")?.takeIf { it.get("mileage_unit")?.asString == "mile" } }
            assertEquals(standIn.server.requests.toString(), "Fuel", saved?.get("mileage_category_name")?.asString)
            // The answer's preferences are kept for the mileage screens.
            assertEquals("mile", standIn.await { standIn.app.getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", null)?.takeIf { it == "mile" } })
        }
        // Opened again and left (back, "leave") before the server answered (it holds its answers meanwhile): the answers that
        // come then find the screen gone and don't crash the app.
        val again = expensePreferences(again = true)
        val answered = standIn.leftBeforeAnswers({ sent -> sent.count { it.startsWith("GET /api/v3/settings/preferences/") } == 2 }) {
            ActivityScenario.launch<ExpensePreferencesActivity>(again).use { leave(it) }
        }
        assertNotNull(standIn.server.requests.toString(), answered)
        // Opened again, Save tapped and the screen left before the server answered the save: its answer then finds the screen
        // gone and doesn't crash the app.
        ActivityScenario.launch<ExpensePreferencesActivity>(expensePreferences(again = true)).let { scenario ->
            preferences(scenario)
            standIn.leftBeforeAnswers({ sent -> sent.any { it.startsWith("PUT /api/v3/settings/preferences/expense") } }) {
                scenario.use {
                    scenario.onActivity { a -> a.findViewById<Toolbar>(R.id.preference_toolbar).menu.performIdentifierAction(0, 0) }
                    leave(scenario)
                }
            }
        }
    }

    @Test
    fun theExpensePreferencesStillShowAfterTheScreenIsTurned() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("settings/preferences/expense", """{"mileage_unit":"km","mileage_category_name":"Fuel"}""")
        ActivityScenario.launch<ExpensePreferencesActivity>(expensePreferences()).use { scenario ->
            preferences(scenario)
            // Turned, the system rebuilds the screen and its preferences fragment: it shows the settings again.
            scenario.recreate()
            assertEquals("km", preferences(scenario).unitPreference?.value)
        }
    }

    @Test
    fun aMileageRateAddedFromThePreferencesIsListedAndSavedWithThem() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("settings/preferences/expense", """{"mileage_unit":"km","mileage_category_name":"Fuel"}""")
        standIn.server.add("expenses", """{"account_name":"Fuel","date":"2026-12-02","status":"unbilled","total":7,"total_formatted":"$7.00","line_items":[]}""")
        val open = expensePreferences()
        ActivityScenario.launch<ExpensePreferencesActivity>(open).use { scenario ->
            val prefs = preferences(scenario)
            val newRate = standIn.app.getString(R.string.add_new_rate)
            val default = standIn.app.getString(R.string.default_rate)
            fun tapRate(title: (String) -> Boolean) = scenario.onActivity { (0 until rates(prefs).preferenceCount).map { rates(prefs).getPreference(it) }.first { title(it.title.toString()) }.performClick() }
            fun listed() = (0 until rates(prefs).preferenceCount).map { rates(prefs).getPreference(it).title.toString() }
            tapRate { it == newRate }
            rateScreen(scenario) { rate ->
                rate.onActivity { a ->
                    a.findViewById<android.widget.EditText>(R.id.rate).setText("0.58")
                    shadowOf(a).clickMenuItem(0)
                    assertTrue(a.isFinishing)
                }
            }
            // Back on the preferences, the rate is listed (the default one, having no date), then "add new rate".
            assertEquals(listOf(default, newRate), listed())
            // The rate's row opens it for editing; changed and saved, it replaces the rate.
            tapRate { it == default }
            rateScreen(scenario) { rate ->
                rate.onActivity { a ->
                    assertEquals("0.58", a.findViewById<android.widget.EditText>(R.id.rate).text.toString())
                    a.findViewById<android.widget.EditText>(R.id.rate).setText("0.60")
                    shadowOf(a).clickMenuItem(0)
                    assertTrue(a.isFinishing)
                }
            }
            // A dated rate is added, then opened from its row and deleted from its menu.
            tapRate { it == newRate }
            rateScreen(scenario) { rate ->
                rate.onActivity { a ->
                    a.findViewById<android.widget.EditText>(R.id.rate).setText("0.70")
                    a.findViewById<View>(R.id.date).performClick()
                    a.datePickerDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                standIn.await { var date: String? = null; rate.onActivity { a -> date = a.dateView?.text?.toString()?.takeIf { it.isNotEmpty() } }; date }
                rate.onActivity { a ->
                    shadowOf(a).clickMenuItem(0)
                    assertTrue(a.isFinishing)
                }
            }
            tapRate { it != default && it != newRate }
            rateScreen(scenario) { rate ->
                rate.onActivity { a ->
                    assertEquals("0.70", a.findViewById<android.widget.EditText>(R.id.rate).text.toString())
                    assertNotNull(a.findViewById<Toolbar>(R.id.tool_bar).menu.findItem(1))
                    shadowOf(a).clickMenuItem(1)
                }
                standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                rate.onActivity { a -> assertTrue(a.isFinishing) }
            }
            assertEquals(listOf(default, newRate), listed())
        }
        // Opened again (from the mileage options' setup: GPS, mileage not set up yet, the setup dialog's OK), the preferences list
        // the rate (the first, the default one) and save it with them.
        val setup = ActivityScenario.launch<MileageOptionsActivity>(mileageOptions("Fuel")).use { scenario ->
            scenario.onActivity { a ->
                ArrayList<View>().also { a.window.decorView.findViewsWithText(it, a.getString(R.string.zf_mileage_option_gps), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
            }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.nextStarted()!!
        }
        assertTrue(setup.getBooleanExtra(standIn.app.getString(R.string.static_isFromMileageOptions), false))
        ActivityScenario.launch<ExpensePreferencesActivity>(setup).use { scenario ->
            val prefs = preferences(scenario)
            scenario.onActivity { a ->
                assertEquals(standIn.app.getString(R.string.default_rate), rates(prefs).getPreference(0).title.toString())
                // The edited rate is listed once and the deleted one not at all (the rate, then "add new rate").
                assertEquals(2, rates(prefs).preferenceCount)
                a.findViewById<Toolbar>(R.id.preference_toolbar).menu.performIdentifierAction(0, 0)
            }
            val saved = standIn.await { standIn.server.records["settings/preferences/expense"]?.get("")?.getAsJsonArray("mileage_rates")?.takeIf { it.size() > 0 } }
            assertEquals(standIn.server.requests.toString(), listOf("0.60"), saved?.map { it.asJsonObject.get("mileage_rate")?.asString })
            // The screen takes the save's answer before it is closed.
            standIn.await { org.robolectric.shadows.ShadowToast.showedToast(standIn.app.getString(R.string.preference_saved)).takeIf { it } }
            // Mileage is set up now (a category and a rate): the save goes on to the mileage options.
            assertEquals(MileageOptionsActivity::class.java.name, standIn.nextStarted()?.component?.className)
        }
    }

    @Test
    fun theCreateMenusMileageOpensTheMileageOptionsWhoseGpsAsksForTheMileageSetupFirst() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("expenses", """{"account_name":"Fuel","date":"2026-12-02","status":"unbilled","total":7,"total_formatted":"$7.00","line_items":[]}""")
        standIn.server.add("settings/preferences/expense", """{"mileage_unit":"km","mileage_category_name":"Fuel"}""")
        val options = mileageOptions("Fuel")
        assertEquals(MileageOptionsActivity::class.java.name, options?.component?.className)
        assertTrue(options!!.getBooleanExtra("isMileage", false))
        val setup = ActivityScenario.launch<MileageOptionsActivity>(options).use { scenario ->
            val gps = standIn.app.getString(R.string.zf_mileage_option_gps)
            scenario.onActivity { a -> texts(a.window.decorView).let { assertTrue(it.toString(), gps in it) } }
            scenario.onActivity { a ->
                val found = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, gps, View.FIND_VIEWS_WITH_TEXT) }
                found.first().performClick()
            }
            // Mileage is not set up yet (no rate): the setup dialog leads to the expense preferences.
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            standIn.nextStarted()
        }
        assertEquals(ExpensePreferencesActivity::class.java.name, setup?.component?.className)
        assertTrue(setup!!.getBooleanExtra(standIn.app.getString(R.string.static_isFromMileageOptions), false))
        // There the user sets it up (the server has its category): a rate added from "add new rate" comes back to the preferences,
        // which list it and save it with them; their answer tells that mileage is set up, and they go on to the mileage options.
        val configured = ActivityScenario.launch<ExpensePreferencesActivity>(setup).use { scenario ->
            val prefs = preferences(scenario)
            scenario.onActivity { rates(prefs).let { it.getPreference(it.preferenceCount - 1) }.performClick() }
            rateScreen(scenario) { rate -> rate.onActivity { a -> a.findViewById<android.widget.EditText>(R.id.rate).setText("0.58"); shadowOf(a).clickMenuItem(0) } }
            scenario.onActivity { a -> a.findViewById<Toolbar>(R.id.preference_toolbar).menu.performIdentifierAction(0, 0) }
            val saved = standIn.await { standIn.server.records["settings/preferences/expense"]?.get("")?.getAsJsonArray("mileage_rates")?.takeIf { it.size() > 0 } }
            assertEquals(standIn.server.requests.toString(), listOf("0.58"), saved?.map { it.asJsonObject.get("mileage_rate")?.asString })
            standIn.nextStarted()
        }
        // Once mileage is set up, GPS opens the trip tracking.
        val tracking = ActivityScenario.launch<MileageOptionsActivity>(configured).use { scenario ->
            val gps = standIn.app.getString(R.string.zf_mileage_option_gps)
            scenario.onActivity { a ->
                val found = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, gps, View.FIND_VIEWS_WITH_TEXT) }
                found.first().performClick()
            }
            standIn.nextStarted()
        }
        assertEquals(MileageGPSActivity::class.java.name, tracking?.component?.className)
        // A trip: Start asks for the location permission; granted, the GPS fixes are stored and measured, and Stop, kept, records it.
        val manager = standIn.app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ActivityScenario.launch<MileageGPSActivity>(tracking).use { scenario ->
            fun click(label: Int) = scenario.onActivity { a ->
                ArrayList<View>().also { a.window.decorView.findViewsWithText(it, a.getString(label), View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }.performClick()
            }
            click(R.string.zf_mileage_start_trip)
            scenario.onActivity { a ->
                val request = shadowOf(a).lastRequestedPermission
                assertTrue(android.Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
                shadowOf(standIn.app).grantPermissions(*request.requestedPermissions)
                a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            }
            val now = android.os.SystemClock.elapsedRealtimeNanos()
            listOf(40.7128, 40.7228).forEachIndexed { i, latitude ->
                shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    this.latitude = latitude; longitude = -74.006; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = now + i * 10_000_000_000L
                })
            }
            val dao = com.zoho.finance.database.ZFinanceDB.getInstance(standIn.app).locationDao()
            assertEquals(listOf(40.7128, 40.7228), standIn.await { dao.getAll()?.map { it.latitude }?.takeIf { it.size == 2 } })
            click(R.string.zf_mileage_stop_trip)
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val shown = standIn.await { var t: List<String>? = null; scenario.onActivity { a -> t = texts(a.window.decorView).takeIf { "1.11 km" in it } }; t }
            assertTrue(shown.toString(), shown!!.containsAll(listOf(standIn.app.getString(R.string.zf_mileage_trip_recorded), "40.7128,-74.006 → 40.7228,-74.006")))
        }
    }

    @Test
    fun anExpenseOpensFromTheListsRowAndIsDeleted() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Books"}""")
        // The organization's base currency (the expense is in it): the start stores it.
        standIn.loadOrganization(""""currency_code":"USD","is_default_org":true,"org_action":"goto","setup_states":{"org_settings":true}""") { it.getString("currency_code", null) == "USD" }
        standIn.server.add("settings/currencies", """{"currency_id":"c1","currency_code":"USD","is_base_currency":true}""")
        val stored = standIn.server.add("expenses", """{"account_id":"a7","account_name":"Travel","date":"2026-12-01","status":"unbilled","amount":18.75,"total":18.75,"total_formatted":"$18.75","customer_id":"501","customer_name":"Cedar Books","line_items":[]}""")
        val id = stored.get("expense_id").asString
        // The list's row opens ExpenseDetailsActivity with the row's entity and id.
        val list = expensesFromDrawer()
        val intent = list.let { scenario ->
            val (_, row) = openExpenseList(scenario, "Travel")
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()
        }
        assertEquals(ExpenseDetailsActivity::class.java.name, intent?.component?.className)
        assertEquals(id, intent?.getStringExtra("entity_id"))
        ActivityScenario.launch<ExpenseDetailsActivity>(intent).use { scenario ->
            val load = standIn.await { shadowOf(standIn.app).nextStartedService }!!
            assertEquals(5, load.getIntExtra("entity", 0))
            runService(load)
            val shown = standIn.await {
                var text: String? = null
                scenario.onActivity { text = it.findViewById<TextView>(R.id.exp_amount)?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }
                text
            }
            assertEquals("$18.75", shown)
            assertEquals("Travel", scenario.let { var t: String? = null; it.onActivity { a -> t = a.findViewById<TextView>(R.id.category).text.toString() }; t })

            // Edit (its menu) opens the form with the expense in it; the changed amount is saved to the expense.
            scenario.onActivity { it.findViewById<Toolbar>(R.id.details_toolbar).menu.performIdentifierAction(R.id.edit, 0) }
            val editing = standIn.nextStarted()!!
            // In an organization with expenses, a non-mileage expense is edited by its id (the edit action).
            assertEquals("edit" to id, editing.getStringExtra("expenseAction") to editing.getStringExtra("expenseId"))
            ActivityScenario.launchActivityForResult<ExpenseActivity>(editing).use { edit ->
                val form = standIn.await {
                    var found: ExpenseFragment? = null
                    edit.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }
                    found?.binding?.takeIf { it.attachmentSection.amountEditText.text.toString() == "18.75" }
                }
                assertNotNull(standIn.server.requests.toString(), form)
                assertEquals("Travel", form!!.category.text.toString())
                edit.onActivity {
                    form.attachmentSection.amountEditText.setText("20.00")
                    form.saveLabel.performClick()
                }
                assertEquals(20.0, standIn.await { standIn.server.records["expenses"]?.get(id)?.get("amount")?.asDouble?.takeIf { it == 20.0 } })
                assertEquals(1, standIn.server.records["expenses"]?.size)
                // The details show the saved expense, and so does the list's row.
                val result = standIn.await { runCatching { edit.result }.getOrNull() }!!
                scenario.onActivity { shadowOf(it).receiveResult(editing, result.resultCode, result.resultData) }
                scenario.onActivity { assertEquals("20.00", it.findViewById<TextView>(R.id.exp_amount).text.toString()) }
                // An expense in the base currency shows no exchange rate.
                scenario.onActivity { a -> texts(a.window.decorView).let { t -> assertTrue(t.toString(), t.none { standIn.app.getString(R.string.zohoinvoice_android_invoice_exchangerate) in it }) } }
                list.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
                assertNotNull(standIn.await { listed(list).takeIf { "20.00" in it && "$18.75" !in it } })
            }

            // Clone (its menu) opens the form with the expense's fields; saved, it is a new expense, shown in its details.
            scenario.onActivity { it.findViewById<Toolbar>(R.id.details_toolbar).menu.performIdentifierAction(R.id.clone, 0) }
            val cloning = standIn.nextStarted()!!
            assertEquals("clone" to id, cloning.getStringExtra("expenseAction") to cloning.getStringExtra("expenseId"))
            ActivityScenario.launch<ExpenseActivity>(cloning).use { clone ->
                val form = standIn.await {
                    var found: ExpenseFragment? = null
                    clone.onActivity { found = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }
                    found?.binding?.takeIf { it.attachmentSection.amountEditText.text.toString() == "20.00" }
                }!!
                clone.onActivity { form.saveLabel.performClick() }
                val copy = standIn.await { standIn.server.records["expenses"]?.values?.firstOrNull { it.get("expense_id").asString != id } }!!
                assertEquals(listOf("a7", "20.0", "501"), listOf(copy.get("account_id").asString, copy.get("amount").asDouble.toString(), copy.get("customer_id").asString))
                assertEquals(20.0, standIn.server.records["expenses"]!![id]!!.get("amount").asDouble, 0.0)
                assertEquals(ExpenseDetailsActivity::class.java.name, standIn.nextStarted()?.component?.className)
            }

            // A file picked on the attachments panel (the system's file chooser) is uploaded to the expense and shown on it.
            val picked = java.io.File(standIn.app.cacheDir, "taxi-$id.pdf").apply { writeText("%PDF-1.4 taxi") }
            var panel: app.common.MultipleAttachmentFragment? = null
            standIn.await {
                scenario.onActivity { a -> panel = (a.supportFragmentManager.findFragmentById(R.id.expense_details_fragment) as? ExpenseDetailsFragment)?.childFragmentManager?.findFragmentByTag("multiple_attachments") as? app.common.MultipleAttachmentFragment }
                panel?.takeIf { it.view != null }
            }
            var chooser: Intent? = null
            scenario.onActivity { a -> panel!!.binding!!.addAttachmentButton.performClick(); chooser = shadowOf(a).nextStartedActivityForResult?.intent }
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            scenario.onActivity { shadowOf(it).receiveResult(chooser, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked))) }
            val document = standIn.await { standIn.server.records["expenses"]!![id]!!.getAsJsonArray("documents")?.singleOrNull()?.asJsonObject }!!
            assertEquals("taxi-$id.pdf", document.get("file_name").asString)
            standIn.await { panel!!.attachments?.singleOrNull()?.documentID?.takeIf { it == document.get("document_id").asString } }
            // Its download button fetches it from the expense and saves it whole.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
            shadowOf(standIn.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            scenario.onActivity { panel!!.binding!!.downloadAttachment.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/expenses/$id/documents/" + document.get("document_id").asString) } })
            assertEquals("%PDF-1.4 taxi", standIn.await { android.os.Environment.getExternalStorageDirectory().walk().firstOrNull { it.isFile && it.name.startsWith("taxi-$id") }?.readText()?.takeIf { it.isNotEmpty() } })
            // Its delete button, confirmed, removes it from the expense and from the panel.
            scenario.onActivity { panel!!.binding!!.deleteAttachment.performClick() }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(0, standIn.await { standIn.server.records["expenses"]!![id]!!.getAsJsonArray("documents")?.size()?.takeIf { it == 0 } })
            assertNotNull(standIn.await { panel!!.attachments?.takeIf { it.isEmpty() } })

            // Convert to invoice (offered for an unbilled expense) opens the invoice form on the expense's customer with a line for it.
            scenario.onActivity { it.findViewById<Toolbar>(R.id.details_toolbar).menu.let { menu -> assertTrue(menu.findItem(R.id.convert_to_inv).isVisible); menu.performIdentifierAction(R.id.convert_to_inv, 0) } }
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()).use { convert ->
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/editpage") && "expense_ids=$id" in it } })
                var fragment: app.listeners2.CreateTransactionFragment? = null
                convert.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as app.listeners2.CreateTransactionFragment }
                assertNotNull(standIn.server.requests.toString(), standIn.await { texts(fragment!!.amountFields!!.lineItem).firstOrNull { "Travel" in it } })
                standIn.tapSave(convert, fragment!!)
                val invoice = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
                assertEquals("501", invoice.get("customer_id").asString)
                assertEquals(listOf("Travel", "20.00"), invoice.getAsJsonArray("line_items")[0].asJsonObject.let { listOf(it.get("name").asString, "%.2f".format(it.get("rate").asDouble)) })
            }

            scenario.onActivity { it.findViewById<Toolbar>(R.id.details_toolbar).menu.performIdentifierAction(R.id.delete, 0) }
            standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val delete = standIn.await { shadowOf(standIn.app).nextStartedService }!!
            assertEquals(42, delete.getIntExtra("entity", 0))
            runService(delete)
            assertNotNull(standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/expenses/$id") })
            assertNull(standIn.server.records["expenses"]?.get(id))
        }
        list.close()
    }
}
