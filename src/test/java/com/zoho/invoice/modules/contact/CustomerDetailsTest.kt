/*
 * Robolectric tests open a customer's details screen with the intent the drawer's customers row
 * would send, then act on its toolbar menu, tabs and bottom sheets. Each test seeds JSON records
 * through standIn.server and opens DetailsActivity through openDetails. Results are checked in the
 * request log standIn.server.requests (strings of method, path and query), in the stored records
 * standIn.server.records, and in the views. The main looper is paused, so most outcomes are waited
 * for with standIn.await, whose block yields null until the expected state appears. Views are
 * handled inside scenario.onActivity, which runs on the main thread.
 */
package com.zoho.invoice.modules.contact

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import app.ui.view.CardCreationBottomSheet
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import statement.ContactStatementFragment
import testing.unlabelledInputs
import testing.DeviceFilter
import testing.StandInApp
import testing.dialogsOver
import testing.loadOrganization
import testing.addLineItem
import java.time.LocalDate
import testing.tapDetailsMenuItem
import testing.tapMenuItem
import testing.tapSave
import testing.fromRow
import testing.windowViews
import testing.onScreen
import testing.touch
import testing.scrollTo
import testing.textsNotApart

/**
 * A customer's details screen, opened as the list opens it, shows the server's record; its menu acts on the customer
 * (statement, history, a card stored for it, the portal invitation).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class CustomerDetailsTest {
    /**
     * JUnit builds a new test-class instance for each test method, so every test gets its own
     * StandInApp, with its own records and request log, and closes it in stop.
     */
    private val standIn = StandInApp()

    /**
     * Runs after each test even when an assertion failed, so the standIn is closed every time.
     */
    @After
    fun stop() = standIn.close()

    /** Opens the customer's details from its row in the drawer's customers list and hands [use] the screen and its menu bar once the customer shows. */
    private fun openDetails(id: String, use: (ActivityScenario<DetailsActivity>, Toolbar) -> Unit) {
        // The customer's contact_name is looked up in the seeded contacts record and handed to
        // fromRow together with the customers drawer item, so the intent carries what that row
        // would put in it. An id that was never added throws on the !!.
        val intent = standIn.fromRow(R.id.nav_customers, standIn.server.records["contacts"]!![id]!!.get("contact_name").asString)
        // use closes the scenario, destroying the activity, when the block returns or throws. A
        // failing assertion inside therefore does not leave the screen running.
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val toolbar = standIn.await {
                // Reset to null on each pass, so the wait continues until the lookup below
                // succeeds.
                var found: Toolbar? = null
                // The toolbar only counts once the name view has non-empty text, which means the
                // record has been read and bound. Acting on the menu before that would reach items
                // whose visibility depends on the record.
                scenario.onActivity { a -> found = a.findViewById<Toolbar>(R.id.contact_details_toolbar)?.takeIf { a.findViewById<TextView>(R.id.contact_details_name)?.text?.isNotEmpty() == true } }
                // Null keeps await going; the !! below turns a null result into a test failure.
                found
            }!!
            // Called while the scenario is still open, so the block can use both the activity and
            // the toolbar.
            use(scenario, toolbar)
        }
    }

    /**
     * The seeded contact carries one document, whose file name the attachments view must show. The
     * edit round trip must then bring a renamed display name back to the details.
     */
    @Test
    fun detailsShowTheCustomer() {
        // Organization 700 is the id every expected request string carries as organization_id=700.
        // The trailing arguments vary per test with the menu items each test needs.
        standIn.signInWithOrganization("700", "Acme", "customer")
        // add returns the stored record, from which the generated contact_id is read; the test
        // does not choose the id.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","company_name":"Cedar Ltd",
            "documents":[{"document_id":"d1","file_name":"contract.pdf"}]}""").get("contact_id").asString

        // The block runs only after the name view is filled, so name and company can be asserted
        // at once without waiting.
        openDetails(id) { scenario, toolbar ->
            scenario.onActivity { a ->
                assertEquals("Cedar Books", a.findViewById<TextView>(R.id.contact_details_name).text.toString())
                // company_name is shown in its own view, separate from contact_name.
                assertEquals("Cedar Ltd", a.findViewById<TextView>(R.id.contact_details_company).text.toString())
            }
            // Attachments shows the customer's documents.
            scenario.onActivity { a ->
                toolbar.menu.performIdentifierAction(R.id.attachments, 0)
                // Read in the same onActivity block as performIdentifierAction, so the menu action
                // must show the attachments view synchronously, with no wait.
                val attachments = a.findViewById<TextView>(R.id.contact_details_attachments)
                // isShown also requires every ancestor to be visible, so a hidden container fails
                // it even when this view is VISIBLE.
                assertTrue(attachments.isShown)
                // The single document's file_name is the whole text of the view.
                assertEquals("contract.pdf", attachments.text.toString())
            }
            // Edit (request 23): the name saved on the form is the one the details show on the return.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.edit, 0) }
            // Robolectric records started intents instead of launching them. nextStarted hands
            // back the intent the edit action started, which the test then launches itself.
            val edit = standIn.nextStarted()!!
            // launchActivityForResult is needed so that form.result can be read once the form
            // finishes.
            val saved = ActivityScenario.launchActivityForResult<com.zoho.invoice.modules.common.create.CreateTransactionActivity>(edit).use { form ->
                val name = standIn.await { var f: android.widget.EditText? = null; form.onActivity { a -> f = a.findViewById<android.widget.EditText>(R.id.contact_form_display_name)?.takeIf { it.text.toString() == "Cedar Books" } }; f }!!
                // The display-name field was awaited until it held the current name, so the form
                // has loaded the record before the new name replaces it. setText and the save
                // click run in one main-thread block.
                form.onActivity { a -> name.setText("Cedar Books Ltd"); a.findViewById<View>(R.id.contact_form_save).performClick() }
                // runCatching turns a failing read of the result into null, so the wait continues
                // until the form has produced a result.
                standIn.await { runCatching { form.result }.getOrNull() }!!
            }
            // receiveResult delivers the form's result code and data to the details activity for
            // the edit intent, as the platform would on return. Without it, the details would
            // never see the new name.
            scenario.onActivity { a -> shadowOf(a).receiveResult(edit, saved.resultCode, saved.resultData) }
            // Waits until the name view reads the saved name, which only happens after the details
            // have reacted to the result.
            assertNotNull(standIn.await { var shown: String? = null; scenario.onActivity { a -> shown = a.findViewById<TextView>(R.id.contact_details_name).text.toString().takeIf { it == "Cedar Books Ltd" } }; shown })
        }
    }

    /**
     * Marking the customer inactive must change the stored status and also swap which of the two
     * status items the menu offers.
     */
    @Test
    fun theDetailsMenuMarksTheCustomerInactive() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","status":"active"}""").get("contact_id").asString

        // offered is evaluated from the live menu on every call, so it can be polled after the
        // state changes.
        openDetails(id) { scenario, toolbar ->
            // An active customer is offered only "mark as inactive"; once inactive, only "mark as active".
            fun offered() = listOf(R.id.mark_as_active, R.id.mark_as_inactive).filter { toolbar.menu.findItem(it).isVisible }
            // The seeded status active leaves only mark_as_inactive visible.
            assertEquals(listOf(R.id.mark_as_inactive), offered())
            // performIdentifierAction runs the item as if it had been chosen from the menu.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.mark_as_inactive, 0) }
            // 442: POST contacts/{id}/inactive; the details are read again (441) afterwards.
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/$id/inactive") } }
            // The status is read from the server record rather than the screen, which shows that
            // the request reached the server.
            assertEquals("inactive", standIn.await { standIn.server.records["contacts"]?.get(id)?.get("status")?.asString?.takeIf { it == "inactive" } })
            // At least two GETs of the contact are required: the read that filled the screen at
            // opening, and a later one after the POST. The startsWith match counts both the query
            // form and the no-query form.
            standIn.await { standIn.server.requests.filter { it.startsWith("GET /api/v3/contacts/$id") }.takeIf { it.size >= 2 } }
            // The menu is polled until it offers only mark_as_active, the reverse of the first
            // check.
            assertEquals(listOf(R.id.mark_as_active), standIn.await { offered().takeIf { it == listOf(R.id.mark_as_active) } })
        }
    }

    /**
     * Covers the three approval actions: approve on one pending customer, then
     * request-more-details and reject on a second customer, each of which closes the details.
     */
    @Test
    fun aCustomerAwaitingApprovalIsApprovedOrRejectedFromTheMenu() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","status":"pending_approval"}""").get("contact_id").asString

        // Both approve and reject are offered while the status is pending_approval.
        openDetails(id) { scenario, toolbar ->
            assertTrue(toolbar.menu.findItem(R.id.approve).isVisible && toolbar.menu.findItem(R.id.reject).isVisible)
            // Approve is asserted with no sheet in between; choosing the item is enough for the
            // request to go out.
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.approve, 0) }
            // 407: POST contacts/{id}/approve, once; the customer is approved and read again, its menu no longer offers it.
            assertEquals("approved", standIn.await { standIn.server.records["contacts"]!![id]!!.get("status").asString.takeIf { it != "pending_approval" } })
            // Exactly one POST under this contact's path, with organization_id as its only query
            // parameter, so approve is not sent twice.
            assertEquals(listOf("POST /api/v3/contacts/$id/approve?organization_id=700"), standIn.server.requests.filter { it.startsWith("POST /api/v3/contacts/$id") })
            // takeIf { !it } yields false once the item is hidden, a non-null value that ends the
            // wait. While the item is still visible it yields null.
            assertEquals(false, standIn.await { toolbar.menu.findItem(R.id.approve).isVisible.takeIf { !it } })
        }
        // Another asked for more details, then rejected, from the menu: the sheet takes the reason and sends it (468), and the details close.
        val other = standIn.server.add("contacts", """{"contact_name":"Birch Farms","status":"pending_approval"}""").get("contact_id").asString
        // sheet looks one level down, in each top-level fragment's child fragments. It only takes
        // a sheet whose binding exists, so the sheet's views can be used right away.
        fun sheet(scenario: ActivityScenario<DetailsActivity>) = standIn.await { var found: com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet? = null
            scenario.onActivity { a -> found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet>().firstOrNull { it.binding != null } }
            // The !! fails the test if no bound sheet turned up.
            found }!!
        // closed yields true once the activity is finishing and null otherwise, so the wait lasts
        // until the action has closed the details.
        fun closed(scenario: ActivityScenario<DetailsActivity>) = standIn.await { var done: Boolean? = null; scenario.onActivity { if (it.isFinishing) done = true }; done }
        // The second customer is opened up to three times, because request-more-details and reject
        // each finish the activity.
        openDetails(other) { scenario, _ ->
            scenario.onActivity { it.tapMenuItem(R.id.request_more_details) }
            // The same sheet class that request-more-details uses also serves reject below.
            val sheet = sheet(scenario)
            // The reason is typed and submitted in one main-thread block.
            scenario.onActivity { sheet.binding!!.inputEdit.setText("Tax number"); sheet.binding!!.submitButton.performClick() }
            // The reason travels in the query string, form-encoded, so the space in the typed text
            // becomes a plus sign.
            assertEquals("POST /api/v3/contacts/$other/requestmoredetails?organization_id=700&reason=Tax+number",
                standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/$other/") } })
            // The activity finishing after the request is what counts as the details closing.
            assertEquals(true, closed(scenario))
        }
        // A fresh scenario is needed, because the previous one ended with the activity finishing.
        openDetails(other) { scenario, _ ->
            scenario.onActivity { it.tapMenuItem(R.id.reject) }
            val sheet = sheet(scenario)
            // With the reason left empty nothing is sent, and the sheet says why (shown only then).
            val message = sheet.binding!!.titleView
            // Hidden until a submit is tried with no reason.
            assertTrue(!message.isShown)
            // Submitted with the input left empty.
            scenario.onActivity { sheet.binding!!.submitButton.performClick() }
            // Waits until the message is shown, then requires its exact text.
            assertEquals("Enter a reason.", standIn.await { message.text.toString().takeIf { message.isShown } })
            // Checked right after the empty submit, to show that no reject request was sent for
            // it.
            assertTrue(standIn.server.requests.none { it.startsWith("POST /api/v3/contacts/$other/reject") })
            // With a reason filled in, the same button sends the request.
            scenario.onActivity { sheet.binding!!.inputEdit.setText("Duplicate record"); sheet.binding!!.submitButton.performClick() }
            // Form-encoded again, so the space in the reason becomes a plus sign.
            assertEquals("POST /api/v3/contacts/$other/reject?organization_id=700&reason=Duplicate+record",
                standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/$other/reject") } })
            // Reject also finishes the details.
            assertEquals(true, closed(scenario))
        }
        // The customer is rejected: opened again from the list, its menu offers none of the approval actions.
        assertEquals("rejected", standIn.server.records["contacts"]!![other]!!.get("status").asString)
        // Opened once more, the rejected customer's menu hides all three approval items. Titles
        // are mapped so that a failure names whichever items are still visible.
        openDetails(other) { _, toolbar ->
            assertEquals(emptyList<String>(), listOf(R.id.approve, R.id.reject, R.id.request_more_details).map { toolbar.menu.findItem(it) }.filter { it.isVisible }.map { "${it.title}" })
        }
    }

    /**
     * The statement sheet opens on the current month. Its Download and Preview both fetch the same
     * PDF, and the filter spinner narrows the statement to outstanding invoices.
     */
    @Test
    fun theStatementOfThisMonthIsLoadedFromTheServerAndShown() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // Seeded as a customer; the expected statement request below is built on the customers
        // path with this id.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","contact_type":"customer"}""").get("contact_id").asString
        // Dated today, so it falls inside the month range; a balance of 40 keeps it outstanding.
        standIn.server.add("invoices", """{"invoice_number":"INV-31","customer_id":"$id","date":"${LocalDate.now()}","balance":40.0}""")
        // Paid, with a balance of 0, so the outstanding filter must drop it.
        standIn.server.add("invoices", """{"invoice_number":"INV-32","customer_id":"$id","date":"${LocalDate.now()}","balance":0.0}""")

        // The statement action opens a sheet rather than a new activity, so the sheet is searched
        // among fragments.
        openDetails(id) { scenario, toolbar ->
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.statement, 0) }
            // The sheet shows this month's range once the date templates (177) have come.
            val sheet = standIn.await {
                // Uses the same one-level child-fragment search as the other sheets in this class.
                var found: ContactStatementFragment? = null
                // The sheet is taken only once its from-date shows text, since the date range
                // arrives after the sheet appears.
                scenario.onActivity { a ->
                    found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactStatementFragment>()
                        .firstOrNull { it.binding?.fromDateLayout?.dateValue?.text?.isNotEmpty() == true }
                }
                // Null until a sheet with a filled from-date field is found.
                found
            }!!
            // Download, brought up and touched where drawn, saves the statement to Downloads and says where.
            val b = sheet.binding!!
            // Each picker and date field it shows says what it is (a customer's sheet has no contact-type or branch picker).
            assertEquals(emptyList<String>(), unlabelledInputs(b.root))
            // The scrolling container is the preview's grandparent. scrollTo brings each button
            // into view before touch, which dispatches at the point where the view is drawn, so an
            // off-screen button could not be hit.
            val scroll = b.preview.parent.parent as View
            // withDayOfMonth(1) and lengthOfMonth give the first and last day of the current
            // month. For example, a 30-day month spans day 1 to day 30, and February in a leap
            // year ends on day 29.
            val month = LocalDate.now().let { "from_date=${it.withDayOfMonth(1)}&to_date=${it.withDayOfMonth(it.lengthOfMonth())}" }
            // The exact request both buttons must send: the PDF accepted, the month range, and
            // filter_by=Status.All until the spinner changes.
            val pdf = "GET /api/v3/customers/$id/statements?organization_id=700&accept=pdf&$month&filter_by=Status.All"
            // Reads the log again on every call, so it reflects all requests made so far.
            fun statements() = standIn.server.requests.filter { "/statements" in it }
            // scrollTo reports whether the view could be brought on screen.
            assertTrue(scrollTo(scroll, b.download))
            assertEquals("Download", b.download.text.toString())
            // A real touch at the drawn position rather than performClick, so clipping or an
            // overlapping view would make it miss.
            touch(b.download)
            // getTextOfLatestToast is null until a toast has been shown, so the wait ends on the
            // first toast.
            val saved = standIn.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString() }
            // The toast must contain Download/statement_ followed by the customer id; the toast
            // text itself is the failure message.
            assertTrue("$saved", saved?.contains("Download/statement_$id") == true)
            // Exactly one statements request so far, the one the download made.
            assertEquals(listOf(pdf), statements())
            // The preview is scrolled back into view, since scrolling to Download may have moved
            // it.
            assertTrue(scrollTo(scroll, b.preview))
            // Preview, touched where drawn, opens the same statement in a viewer.
            assertEquals("Preview", (b.preview.getChildAt(0) as TextView).text.toString())
            // Touched at its drawn position, like Download.
            touch(b.preview)
            // Only an ACTION_VIEW intent counts as the viewer; any other started intent is
            // consumed and the wait continues.
            val viewer = standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }!!
            // Preview fetched the same PDF again instead of reusing the download, so the log now
            // holds two identical requests.
            assertEquals(listOf(pdf, pdf), statements())
            // The viewer intent's URI is read through the content resolver. ISO-8859-1 maps every
            // byte to exactly one character, so text markers can be searched for whatever the
            // other bytes are.
            val file = standIn.app.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
            // The file must contain field lines such as statement.contact_name and the first
            // invoice's number. The file text is the failure message.
            assertTrue(file, "statement.contact_name: Cedar Books" in file && "statement.invoices[0].invoice_number: INV-31" in file)
            // The from_date in the file is the first day of the month that the request sent.
            assertTrue("statement.from_date: ${LocalDate.now().withDayOfMonth(1)}" in file)
            // Filtered to what is outstanding, the statement leaves the paid invoice out (filter_by=Status.Outstanding).
            assertTrue(file, "INV-32" in file)
            // Position 1 of the filter spinner is the outstanding choice, as the file check below
            // shows; the request it causes is not asserted.
            scenario.onActivity { b.filterBySpinner.setSelection(1) }
            touch(b.preview)
            // nextStartedActivity removes each intent it returns, so this wait sees only the
            // viewer started by the second preview.
            val outstanding = standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }!!
            // Read the same byte-per-character way as the first file.
            val filtered = standIn.app.contentResolver.openInputStream(outstanding.data!!)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
            // The outstanding invoice (balance 40) remains and the paid one (balance 0) is gone.
            assertTrue(filtered, "INV-31" in filtered && "INV-32" !in filtered)
        }
    }

    /**
     * The history sheet lists the comments from the customer record. A row's view-details link
     * opens the transaction that the comment names.
     */
    @Test
    fun theHistoryListsTheCustomersCommentsAndOpensTheirTransaction() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // The link must turn transaction_type invoice and entity_id 905 into the extras of the
        // intent it starts.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","comments":[{"comment_id":"c1","description":"Invoice INV-9 created","commented_by":"Ann",
            "date_formatted":"01 Dec 2026","transaction_type":"invoice","entity_id":"905"}]}""").get("contact_id").asString

        openDetails(id) { scenario, toolbar ->
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.history, 0) }
            // The first child of the sheet's recycler is taken as the row; the result stays null
            // until both the sheet and its first row exist.
            val row = standIn.await {
                var found: android.view.View? = null
                scenario.onActivity { a ->
                    val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactHistoryBottomSheetFragment>().firstOrNull()
                    found = sheet?.binding?.recyclerView?.getChildAt(0)
                }
                found
            }!!
            // commented_value holds the comment's description.
            assertEquals("Invoice INV-9 created", row.findViewById<TextView>(R.id.commented_value).text.toString())
            // Its author and date read whole where they are drawn, each with room for its text.
            assertEquals(listOf("Ann", "01 Dec 2026"), listOf(R.id.commented_by, R.id.commented_date).map { row.findViewById<TextView>(it) }.filter(::onScreen).map { it.text.toString() })
            // textsNotApart must report nothing for this row.
            assertEquals(emptyList<String>(), textsNotApart(row))
            // view_details is clicked directly rather than touched.
            scenario.onActivity { row.findViewById<TextView>(R.id.view_details).performClick() }
            // Waits for an intent aimed at DetailsActivity by class name.
            val opened = standIn.await { shadowOf(standIn.app).nextStartedActivity?.takeIf { it.component?.className == DetailsActivity::class.java.name } }!!
            // The entity extra is the plural invoices, while the comment's transaction_type is
            // invoice.
            assertEquals("invoices", opened.getStringExtra("entity"))
            assertEquals("905", opened.getStringExtra("entity_id"))
        }
    }

    /**
     * The other-details tab shows the website and the billing address, whose verification state is
     * set from the header's Validate button.
     */
    @Test
    fun theOtherDetailsTabShowsTheCustomersWebsite() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // Sales on, with the portal and the features that show an address's verification. The portal comes with the organization
        // as the start loads it; the start of this app stores no "supported_entities" text (only another entry's set, under
        // partial_exemption_meta, which this app's start doesn't ask for) and asks for no mobile_meta, so those two stay set here.
        standIn.loadOrganization(""""is_portal_created":true""") { it.getBoolean("is_portal_created", false) }
        // commit writes synchronously, so both values are stored before the screen opens.
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putString("supported_entities", "sales")
            .putBoolean("is_custom_button_enabled_for_mobile", true).commit()
        // The address id a1 reappears in the verify path, and the record has no verification
        // status yet.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","website":"cedar.example",
            "billing_address":{"address_id":"a1","address":"12 Mill Road","city":"Leeds","zip":"LS1 4AP","country":"U.K"}}""").get("contact_id").asString

        // The block ignores the toolbar and works on the first tab instead.
        openDetails(id) { scenario, _ ->
            // The first tab under the overview: the customer's other details (ContactOtherDetailsFragment).
            var tab: ContactOtherDetailsFragment? = null
            // Polls the tab's view for a shown view whose text contains the website, keeping the
            // tab fragment in tab along the way.
            val shown = standIn.await {
                // Stays null while nothing is found, so the wait continues.
                var found: Boolean? = null
                scenario.onActivity { a ->
                    val page = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                        .filterIsInstance<com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment>().firstOrNull()?.also { tab = it }?.view
                    // findViewsWithText fills this list with every view whose text contains the
                    // string, ignoring case.
                    val views = ArrayList<android.view.View>()
                    page?.findViewsWithText(views, "cedar.example", android.view.View.FIND_VIEWS_WITH_TEXT)
                    // takeIf { it } turns false into null, so a match that is not shown keeps the
                    // wait going.
                    found = views.any { it.isShown }.takeIf { it }
                }
                found
            }
            // A true result means the website is both present and shown.
            assertEquals(true, shown)
            // The address row opens on the billing address, not yet verified; Validate checks it (689) and keeps the
            // outcome on the customer's address (692).
            val header = tab!!.binding!!.headerLayout
            scenario.onActivity { header.addressLayout.performClick() }
            // Read straight after the click, so the label is set synchronously; the record has no
            // verification status, so it reads Not verified.
            assertEquals("Not verified", header.billingAddressStatus.text.toString())
            // The click goes to the root view of the validate binding.
            scenario.onActivity { header.billingValidateAddress.rootView.performClick() }
            // Waits for the verify call for address a1 whose query carries the verified status.
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/$id/address/a1/verify") && "address_verification_status=verified" in it } }!!
            // A general address-validation request went out as well.
            assertTrue(standIn.server.requests.any { it.startsWith("POST /api/v3/settings/validateaddress") })
            // The server keeps the outcome on the billing address object of the record.
            assertEquals("verified", standIn.server.records["contacts"]!![id]!!.getAsJsonObject("billing_address").get("address_verification_status").asString)
            // Waited for, because the label changes only once the outcome has come back.
            assertEquals("Verified", standIn.await { header.billingAddressStatus.text.toString().takeIf { it == "Verified" } })
        }
    }

    /**
     * The enter link on the other-details tab opens a sheet, and the amount saved there lands in
     * the customer's opening_balances.
     */
    @Test
    fun anOpeningBalanceIsEnteredFromTheOtherDetailsTab() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // Multi-currency on: set here, as no load of this app's start stores it (only currency_meta does, which only the other apps' starts ask for).
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_multi_currency_supported", true).commit()
        // The record sets can_show_customer_ob and an empty currency_summaries list.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","can_show_customer_ob":true,"currency_summaries":[]}""").get("contact_id").asString

        openDetails(id) { scenario, _ ->
            fun page() = standIn.await {
                // Searches one level under the activity's fragments for the other-details fragment
                // whose view exists. page re-runs the search on every call, so a recreated
                // fragment is picked up.
                var found: com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment>().firstOrNull { it.view != null } }
                // Null keeps the wait going; the !! after it fails the test if no fragment
                // appears.
                found
            }!!
            // The link is used only once it is shown.
            val enter = standIn.await { page().view?.findViewById<TextView>(R.id.enter_opening_balance)?.takeIf { it.isShown } }!!
            enter.performClick()
            // The opening-balance sheet is a child of the tab fragment, not of the activity.
            val sheet = standIn.await { page().childFragmentManager.fragments.filterIsInstance<com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment>().firstOrNull()?.view }!!
            // The amount field is also waited for before it is given 250.
            standIn.await { sheet.findViewById<TextView>(R.id.opening_balance)?.takeIf { it.isShown } }!!.text = "250"
            sheet.findViewById<android.view.View>(R.id.save_button).performClick()
            // The server stores the balance with the customer, and the tab reads the customer again.
            val stored = standIn.await { standIn.server.records["contacts"]?.get(id)?.getAsJsonArray("opening_balances")?.firstOrNull() }
            // The amount is stored as the string 250 in the first opening_balances entry.
            assertEquals("250", stored?.asJsonObject?.get("opening_balance_amount")?.asString)
            // dropWhile skips every request before the contact's PUT. A later GET of the contact
            // with a query then shows that the tab read the customer again after saving.
            assertNotNull(standIn.await { standIn.server.requests.dropWhile { !it.startsWith("PUT /api/v3/contacts/$id") }.firstOrNull { it.startsWith("GET /api/v3/contacts/$id?") } })
        }
    }

    /**
     * One opening balance, tied to invoice 9001, is written off from its sheet. The write-off is
     * then cancelled from the same sheet, reopened.
     */
    @Test
    fun anOpeningBalanceIsWrittenOffFromItsSheet() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // Multi-currency on: set here, as no load of this app's start stores it (only currency_meta does, which only the other apps' starts ask for).
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_multi_currency_supported", true).commit()
        // opening_balance_invoice_id 9001 is the id both write-off paths are built on, and
        // has_written_off starts false.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","contact_type":"customer","can_show_customer_ob":true,"currency_summaries":[],
            "opening_balances":[{"opening_balance_amount":"250","opening_balance_invoice_id":"9001","has_written_off":false}]}""").get("contact_id").asString

        openDetails(id) { scenario, _ ->
            fun page() = standIn.await {
                var found: com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment? = null
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment>().firstOrNull { it.view != null } }
                found
            }!!
            // The same enter link as in the opening-balance entry test, here opening the sheet on
            // the existing balance.
            standIn.await { page().view?.findViewById<TextView>(R.id.enter_opening_balance)?.takeIf { it.isShown } }!!.performClick()
            // The balance's sheet offers to write it off; that opens the write-off sheet, whose reason and Write Off write it off.
            val sheet = standIn.await { page().childFragmentManager.fragments.filterIsInstance<com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment>().firstOrNull()?.view }!!
            // The action shows before the balances load; it writes off once they have named it.
            val writeOffText = standIn.app.getString(R.string.zb_write_it_off)
            // The action is clicked only once its text is the write-off string, because it shows
            // earlier with other text.
            standIn.await { sheet.findViewById<TextView>(R.id.write_off_action)?.takeIf { it.isShown && it.text.toString() == writeOffText } }!!.performClick()
            // The write-off sheet is another child of the tab fragment, used only once it is
            // bound.
            val writeOff = standIn.await { page().childFragmentManager.fragments.filterIsInstance<writeoff.OpeningBalanceWriteOffSheet>().firstOrNull()?.takeIf { it.binding != null } }!!
            // Reason and submit run in one main-thread block.
            scenario.onActivity {
                writeOff.binding!!.inputField.setText("Settled elsewhere")
                writeOff.binding!!.submitButton.performClick()
            }
            // Null until the write-off POST for 9001 appears.
            val post = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/openingbalances/9001/writeoff") } }
            // The whole request log is the failure message, so a failure shows what was sent
            // instead.
            assertNotNull(standIn.server.requests.toString(), post)
            // The balance object is read once here and polled below.
            val balance = standIn.server.records["contacts"]!![id]!!.getAsJsonArray("opening_balances")[0].asJsonObject
            // Waits until has_written_off reads true on that object.
            assertNotNull(standIn.await { balance.get("has_written_off")?.asBoolean?.takeIf { it } })
            // The balance's sheet opens again, refreshed: its action now cancels the write-off (openingbalances/{id}/writeoff/cancel).
            val cancelText = standIn.app.getString(R.string.zohoinvoice_android_invoice_action_cancel_writeoff)
            // The refreshed sheet is found by its action text being the cancel string, which it
            // shows only once the balance is written off.
            standIn.await { page().childFragmentManager.fragments.filterIsInstance<com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment>()
                .firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.write_off_action)?.takeIf { v -> v.isShown && v.text.toString() == cancelText } } }!!.performClick()
            // The cancel POST for the same balance id.
            assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/openingbalances/9001/writeoff/cancel") } })
            // has_written_off goes back to false.
            assertNotNull(standIn.await { balance.get("has_written_off")?.asBoolean?.takeIf { !it } })
        }
    }

    /**
     * The comments tab lists the seeded comment and sends a typed one as a POST, after which a row
     * shows the saved comment.
     */
    @Test
    fun aCommentIsAddedFromTheCustomersCommentsTab() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","comments":[{"comment_id":"c1","description":"Call before delivery","commented_by":"Ann",
            "date_formatted":"01 Dec 2026"}]}""").get("contact_id").asString
        // rowShown searches the whole window for a shown commented_value view containing the text,
        // so it finds rows wherever they are drawn.
        fun rowShown(scenario: ActivityScenario<DetailsActivity>, text: String) = standIn.await { var v: View? = null; scenario.onActivity { a -> v = ArrayList<View>()
            .also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.id == R.id.commented_value && it.isShown } }; v }

        openDetails(id) { scenario, _ ->
            var tab: com.google.android.material.tabs.TabLayout.Tab? = null
            // Tab index 1 is expected to be Comments, as the title check below confirms.
            scenario.onActivity { a -> tab = a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.contact_details_tabs).getTabAt(1) }
            assertEquals("Comments", tab!!.text)
            // touch hits the tab at its drawn position.
            touch(tab!!.view)
            // The comments tab, with its editor in the input row.
            val editor = standIn.await {
                // The editor is taken only once it is shown.
                var found: android.widget.EditText? = null
                scenario.onActivity { a ->
                    found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                        .filterIsInstance<com.zoho.invoice.modules.contact.details.ContactsCommentFragment>().firstOrNull()?.commentInput?.takeIf { it.isShown }
                }
                found
            }!!
            // The customer's comment (its comments, loaded as the tab opens) is listed.
            assertNotNull(rowShown(scenario, "Call before delivery"))
            // Typed, then sent with a touch where the send button is drawn (the Edit button shows on the other tabs only).
            touch(editor)
            // setText runs on the main thread, after the touch on the editor.
            scenario.onActivity { editor.setText("Prefers e-mail") }
            // The log size before sending; drop(sent) below then sees only the requests the send
            // made.
            val sent = standIn.server.requests.size
            var send: View? = null
            scenario.onActivity { a -> send = a.findViewById(R.id.send_button) }
            // onScreen must accept the send button before it is touched, since the touch lands
            // where the button is drawn.
            assertTrue(onScreen(send!!))
            touch(send!!)
            // drop(1) skips the seeded comment, so the wait ends on the first added one.
            val comment = standIn.await { standIn.server.records["contacts"]!![id]!!.getAsJsonArray("comments")?.drop(1)?.firstOrNull()?.asJsonObject }!!
            // GETs are ignored, and the only other request must be the comment POST.
            assertEquals(listOf("POST /api/v3/contacts/$id/comments?organization_id=700"), standIn.server.requests.drop(sent).filter { !it.startsWith("GET ") })
            // The text is stored wrapped in a left-to-right paragraph with zero top and bottom
            // margins.
            assertEquals("<p dir=\"ltr\" style=\"margin-top:0; margin-bottom:0;\">Prefers e-mail</p>", comment.get("description").asString)
            // Sending starts no activity.
            scenario.onActivity { a -> assertEquals(null, shadowOf(a).nextStartedActivity) }
            // Its row shows the saved comment.
            assertEquals("Prefers e-mail", (rowShown(scenario, "Prefers e-mail") as? TextView)?.text?.toString())
        }
    }

    /**
     * The transactions tab switches between kinds with its spinner. Each kind lists only this
     * customer's records, and a tapped row opens that record's details with its id.
     */
    @Test
    fun theTransactionsTabListsTheCustomersSubscriptionsInvoicesPaymentsChallansAndProjects() {
        // Each module in the list backs one of the kinds the spinner is expected to offer.
        standIn.signInWithOrganization("700", "Acme", "customer", "subscription", "invoice", "payments_received", "delivery_challan", "project")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books"}""").get("contact_id").asString
        val subscription = standIn.server.add("subscriptions", """{"customer_id":"$id","subscription_number":"SUB-00042","plan_name":"Gold"}""").get("subscription_id").asString
        // Belongs to another customer, so it must not be listed.
        standIn.server.add("subscriptions", """{"customer_id":"other","subscription_number":"SUB-00043","plan_name":"Gold"}""")
        val invoice = standIn.server.add("invoices", """{"customer_id":"$id","invoice_number":"INV-00042","status":"draft","total":150,"balance":150}""").get("invoice_id").asString
        // Another customer's invoice, checked to be absent after the invoice kind is picked.
        standIn.server.add("invoices", """{"customer_id":"other","invoice_number":"INV-00043","total":80,"balance":80}""")
        // The amount 125.5 is shown with two decimals as 125.50, which is the text looked up
        // below.
        val payment = standIn.server.add("customerpayments", """{"customer_id":"$id","payment_number":"7","amount":125.5}""").get("payment_id").asString
        val challan = standIn.server.add("deliverychallans", """{"customer_id":"$id","deliverychallan_number":"DC-00042"}""").get("deliverychallan_id").asString
        val project = standIn.server.add("projects", """{"customer_id":"$id","project_name":"Shelving"}""").get("project_id").asString

        openDetails(id) { scenario, _ ->
            scenario.onActivity { a -> a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.contact_details_tabs).getTabAt(2)!!.view.performClick() }
            // The transactions tab (TransactionListFragment) opens on the customer's subscriptions (621).
            fun shown(text: String): Boolean {
                // shown runs a fresh search on each call and is true when any match is on screen.
                val views = ArrayList<android.view.View>()
                // decorView covers the whole activity window.
                scenario.onActivity { a -> a.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
                return views.any { it.isShown }
            }
            // Tapping a row opens that record's details (the id the row hands the tab).
            var opened: Intent? = null
            // tapOpens climbs from the matched text to the view whose parent is a RecyclerView,
            // which is the row itself, and clicks it. It returns the entity_id of the started
            // intent and keeps the intent in opened.
            fun tapOpens(text: String): String? {
                val views = ArrayList<android.view.View>()
                scenario.onActivity { a ->
                    a.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT)
                    // first throws if no match is shown, failing the test.
                    var v = views.first { it.isShown }
                    // Each step moves up to the parent until the parent is the recycler.
                    while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as android.view.View
                    v.performClick()
                }
                // nextStartedActivity removes the intent it returns, so each tap reads only its
                // own.
                return shadowOf(standIn.app).nextStartedActivity?.also { opened = it }?.getStringExtra("entity_id")
            }
            // Subscriptions are listed as soon as the tab opens.
            assertEquals(true, standIn.await { shown("SUB-00042").takeIf { it } })
            // The row hands over the subscription's own id.
            assertEquals(subscription, tapOpens("SUB-00042"))
            // Checked after the wait above, so the list has already loaded.
            assertEquals(false, shown("SUB-00043"))
            // The kinds the tab's spinner offers, picked by their titles: the customer's invoices, payments, challans, projects.
            fun pick(title: Int) = scenario.onActivity { a ->
                val spinner = a.findViewById<android.widget.Spinner>(R.id.filter_spinner_transaction)
                // Selects the position whose item equals the resource string; first throws if the
                // spinner has no such title.
                spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == a.getString(title) })
            }
            pick(R.string.zb_common_Invoice)
            assertEquals(true, standIn.await { shown("INV-00042").takeIf { it } })
            assertEquals(invoice, tapOpens("INV-00042"))
            // Marked sent there and left with back, the invoice tells the customer's screen, which reads the customer again (441).
            val reads = standIn.server.requests.count { it.startsWith("GET /api/v3/contacts/$id?") }
            // The intent the row started is launched for result.
            ActivityScenario.launchActivityForResult<DetailsActivity>(opened!!).use { details ->
                val fragment = details.tapDetailsMenuItem(standIn, R.id.mark_as_sent)
                // The status text reading Sent shows that the mark-as-sent action completed.
                standIn.await { fragment.binding?.statusText?.text?.takeIf { it == "Sent" } }!!
                // Back closes the invoice screen so that its result can be read.
                details.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                val result = details.result
                // The invoice screen's result is delivered to the customer screen for the intent
                // that opened it.
                scenario.onActivity { a -> shadowOf(a).receiveResult(opened, result.resultCode, result.resultData) }
            }
            // A count above reads means the customer screen read the customer again.
            assertNotNull(standIn.await { standIn.server.requests.count { it.startsWith("GET /api/v3/contacts/$id?") }.takeIf { it > reads } })
            // The other customer's invoice stays absent.
            assertEquals(false, shown("INV-00043"))
            pick(R.string.zb_rep_custpayments)
            // The payment is located by its formatted amount.
            assertEquals(true, standIn.await { shown("125.50").takeIf { it } })
            assertEquals(payment, tapOpens("125.50"))
            pick(R.string.zb_common_delivery_challan)
            assertEquals(true, standIn.await { shown("DC-00042").takeIf { it } })
            assertEquals(challan, tapOpens("DC-00042"))
            pick(R.string.zohoinvoice_android_project_projectDetails_proj_name_label)
            assertEquals(true, standIn.await { shown("Shelving").takeIf { it } })
            assertEquals(project, tapOpens("Shelving"))
        }
    }

    /**
     * A card is added through the menu's sheet, then edited from the other-details tab's row menu,
     * and the edit replaces the stored card.
     */
    @Test
    fun theDetailsMenuStoresACardForTheCustomer() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // With one gateway, the sheet's gateway spinner holds two entries: the prompt and the
        // gateway.
        standIn.server.add("settings/paymentgateways", """{"gateway_name":"authorize_net","gateway_name_formatted":"Authorize.Net"}""")
        // can_add_card is set in the seeded record.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","can_add_card":true}""").get("contact_id").asString

        openDetails(id) { scenario, toolbar ->
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.add_new_card, 0) }
            // The sheet offers the organisation's gateways (28: contacts/{id}/card/editpage) after its prompt.
            val sheet = standIn.await {
                var found: CardCreationBottomSheet? = null
                // The sheet counts as ready only when its spinner holds those two entries.
                scenario.onActivity { a ->
                    found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CardCreationBottomSheet>()
                        .firstOrNull { (it.binding?.gatewaySpinner?.adapter?.count ?: 0) == 2 }
                }
                found
            }!!
            // Position 1 is the one gateway; position 0 is the prompt.
            scenario.onActivity { sheet.binding!!.gatewaySpinner.setSelection(1) }
            // Waits until the presenter's cardDetails has a gateway under avs, which is set after
            // the pick.
            standIn.await { sheet.presenter?.cardDetails?.avs?.gateway }
            scenario.onActivity {
                // The stored card keeps the last four digits of this spaced number, 1111.
                sheet.binding!!.cardNumberEdit.setText("4111 1111 1111 1111")
                // Expiry month 12 of the year three years ahead, so it lies in the future whatever
                // today is.
                sheet.binding!!.expiryEdit.setText("12/" + (LocalDate.now().year + 3))
                sheet.binding!!.cvvEdit.setText("123")
                sheet.binding!!.saveButton.performClick()
            }
            // The first card stored with the contact.
            val card = standIn.await { standIn.server.records["contacts"]!![id]!!.getAsJsonArray("cards")?.firstOrNull()?.asJsonObject }!!
            assertEquals("1111", card.get("last_four_digits").asString)
            // payment_gateway holds the gateway_name, not its formatted name.
            assertEquals("authorize_net", card.get("payment_gateway").asString)
            // The sheet closes and the details are read again (441).
            standIn.await { standIn.server.requests.filter { it.startsWith("GET /api/v3/contacts/$id?") || it == "GET /api/v3/contacts/$id" }.takeIf { it.size >= 2 } }!!

            // The other details tab lists the card; its row's Edit (more options menu) opens the sheet on that card, and the
            // number saved there replaces the card's (PUT card/{card_id}), not a second card.
            fun tab() = standIn.await { var found: View? = null
                // tab returns the other-details fragment's view, searched one level down.
                scenario.onActivity { a -> found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<ContactOtherDetailsFragment>().firstOrNull()?.view }
                // The !! fails the test if the view never appears.
                found }!!
            // True when any shown view in the tab contains the text.
            fun shows(text: String) = ArrayList<View>().also { tab().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
            // The card's last four digits appear in the tab.
            standIn.await { shows("1111").takeIf { it } }!!
            // more_option opens the row's popup menu.
            scenario.onActivity { tab().findViewById<View>(R.id.more_option).performClick() }
            // lists collects every ListView in a view tree, the view itself first and then its
            // children, depth first.
            fun lists(v: View): List<ListView> = listOfNotNull(v as? ListView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
            // The popup's list is searched among windowViews, and the last shown ListView found is
            // taken as the menu.
            val menu = standIn.await { windowViews().flatMap(::lists).lastOrNull { it.isShown } }!!
            // Selects the position whose MenuItem title is the edit string.
            scenario.onActivity { val at = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == standIn.app.getString(R.string.edit_action) }
                // performItemClick is given the adapter's own view for that position, as a tap on
                // it would be.
                menu.performItemClick(menu.adapter.getView(at, null, menu), at, menu.adapter.getItemId(at)) }
            val editSheet = standIn.await {
                var found: CardCreationBottomSheet? = null
                // The edit sheet sits one level deeper than the add sheet, inside a child fragment
                // of a child fragment.
                scenario.onActivity { a ->
                    found = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
                        .filterIsInstance<CardCreationBottomSheet>().firstOrNull { (it.binding?.gatewaySpinner?.adapter?.count ?: 0) == 2 }
                }
                found
            }!!
            // Again position 1, the gateway.
            scenario.onActivity { editSheet.binding!!.gatewaySpinner.setSelection(1) }
            standIn.await { editSheet.presenter?.cardDetails?.avs?.gateway }
            scenario.onActivity {
                // The new number ends in 4242.
                editSheet.binding!!.cardNumberEdit.setText("4242 4242 4242 4242")
                // Month 11, four years ahead.
                editSheet.binding!!.expiryEdit.setText("11/" + (LocalDate.now().year + 4))
                editSheet.binding!!.cvvEdit.setText("123")
                editSheet.binding!!.saveButton.performClick()
            }
            // The edit is sent as a PUT to the card path carrying the first card's card_id.
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/contacts/$id/card/" + card.get("card_id").asString) } }!!
            val cards = standIn.server.records["contacts"]!![id]!!.getAsJsonArray("cards")
            // Exactly one card remains and it ends in 4242, so the edit replaced the card instead
            // of adding one.
            assertEquals(cards.toString(), listOf("4242"), cards.map { it.asJsonObject.get("last_four_digits").asString })
            // The tab shows the new digits.
            standIn.await { shows("4242").takeIf { it } }!!
        }
    }

    /**
     * The portal invitation goes out for the primary contact person, and the stored customer then
     * shows portal_status invited.
     */
    @Test
    fun theDetailsMenuInvitesTheCustomersPrimaryPersonToThePortal() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        // primary_contact_id p1 matches the only contact person, whose id appears in the invite
        // path.
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","primary_contact_id":"p1",
            "contact_persons":[{"contact_person_id":"p1","first_name":"Ann","email":"ann@cedar.test","is_primary_contact":true}]}""").get("contact_id").asString

        openDetails(id) { scenario, toolbar ->
            scenario.onActivity { toolbar.menu.performIdentifierAction(R.id.configure_client_portal, 0) }
            // 369: the invitation goes to the primary contact person; the details are read again afterwards.
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/contactpersons/p1/portal/invite/resend") } }!!
            // Read from the server record.
            assertEquals("invited", standIn.server.records["contacts"]!![id]!!.get("portal_status").asString)
            // Two or more GETs with a query: the opening read and a read after the invite.
            standIn.await { standIn.server.requests.filter { it.startsWith("GET /api/v3/contacts/$id?") }.takeIf { it.size >= 2 } }!!
        }
    }

    /**
     * Each creation item on the menu starts a form for this customer; the forms are then launched
     * one at a time to check that they open for it.
     */
    @Test
    fun theDetailsMenuCreatesAnInvoiceAPaymentAPaymentLinkAQuoteARetainerInvoiceAndAnExpenseForTheCustomer() {
        // Each listed module backs one of the menu's creation items.
        standIn.signInWithOrganization("700", "Acme", "customer", "payments_received", "payment_links", "expense", "estimate", "retainer_invoice")
        val id = standIn.server.add("contacts", """{"contact_name":"Cedar Books","contact_type":"customer"}""").get("contact_id").asString

        // Filled in the order of the list below: 0 invoice, 1 payment, 2 payment link, 3 expense,
        // 4 quote, 5 retainer invoice. Later, subList(1, 3) plus subList(4, 6) leaves out index 3,
        // so the four edit-page paths pair with payment, payment link, quote and retainer invoice,
        // while the expense form is forms[3].
        val forms = ArrayList<Intent>()
        openDetails(id) { scenario, toolbar ->
            // A quote is offered where the quotes module is on.
            assertTrue(toolbar.menu.findItem(R.id.create_estimate).isVisible)
            // Each item is chosen and its started intent collected before the next one, so the
            // intents stay in list order.
            listOf(R.id.create_invoice, R.id.create_customer_payment, R.id.create_payment_link, R.id.create_expense, R.id.create_estimate, R.id.create_retainer_invoice).forEach { item ->
                scenario.onActivity { toolbar.menu.performIdentifierAction(item, 0) }
                // The !! fails the test if an item started nothing.
                forms.add(standIn.nextStarted()!!)
            }
        }
        // The invoice form, launched after the details screen has closed.
        ActivityScenario.launch<com.zoho.invoice.modules.common.create.CreateTransactionActivity>(forms[0]).use { scenario ->
            // The invoice form opens for this customer: it loads with the customer, and shows it in its customer field.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices/editpage") && "contact_id=$id" in it } })
            // Declared outside the blocks so the later steps can reach the fragment.
            var fragment: app.listeners2.CreateTransactionFragment? = null
            // The creation_container fragment is cast to CreateTransactionFragment; any other
            // fragment type would throw here.
            scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.creation_container) as app.listeners2.CreateTransactionFragment }
            val field = standIn.await {
                var text: String? = null
                // The customer field's title text, kept as null while it is empty.
                scenario.onActivity { text = fragment!!.contentBinding?.customerAutocomplete?.findViewById<TextView>(R.id.auto_title)?.text?.toString()?.takeIf { it.isNotEmpty() } }
                text
            }
            // The customer field holds the customer's name.
            assertEquals("Cedar Books", field)
            // Loaded for the customer, the form shows no dialog over it.
            standIn.await { fragment!!.presenter.hasLoaded.takeIf { it } }
            // dialogsOver must report no dialogs once the form has loaded.
            assertEquals(listOf<List<String>>(), dialogsOver(fragment!!.activity))
            standIn.addLineItem(scenario, fragment!!, "Books", "2", "30")
            standIn.tapSave(scenario, fragment!!)
            // No invoices were seeded, so the first stored invoice is the one just saved.
            val saved = standIn.await { standIn.server.records["invoices"]?.values?.firstOrNull() }!!
            // The saved invoice carries this customer's id.
            assertEquals(id, saved.get("customer_id").asString)
        }
        // The payment, payment link, quote and retainer invoice forms open for this customer: each asks for its page with the customer.
        listOf("customerpayments", "paymentlinks", "estimates", "retainerinvoices").zip(forms.subList(1, 3) + forms.subList(4, 6)).forEach { (path, form) ->
            ActivityScenario.launch<com.zoho.invoice.modules.common.create.CreateTransactionActivity>(form).use { scenario ->
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { r -> r.startsWith("GET /api/v3/$path/editpage") && "contact_id=$id" in r } })
                // The retainer invoice's form shows the customer in its customer field.
                if (path == "retainerinvoices") assertEquals("Cedar Books", standIn.await { var text: String? = null; scenario.onActivity { a ->
                    text = (a.supportFragmentManager.findFragmentById(R.id.creation_container) as? com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment)
                        ?.contentBinding?.customerAutocomplete?.findViewById<TextView>(R.id.auto_title)?.text?.toString()?.takeIf { it.isNotEmpty() } }; text })
            }
        }
        // The expense form opens with the customer as the expense's.
        ActivityScenario.launch<ExpenseActivity>(forms[3]).use { scenario ->
            val fragment = standIn.await { var f: ExpenseFragment? = null; scenario.onActivity { f = it.supportFragmentManager.findFragmentById(R.id.expense_container) as? ExpenseFragment }; f?.takeIf { it.binding != null } }!!
            // The expense view model's state holds both the id and the name of the customer.
            assertEquals(id to "Cedar Books", fragment.viewModel.uiState.value.expenseData.let { it.customerId to it.customerName })
        }
    }
}

