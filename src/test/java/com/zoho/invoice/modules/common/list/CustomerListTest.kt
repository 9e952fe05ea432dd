package com.zoho.invoice.modules.common.list

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.ImageView
import android.view.View
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.modules.common.details.DetailsActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import android.net.ConnectivityManager
import org.junit.After
import search.SearchFragment
import statement.ContactStatementFragment
import java.time.LocalDate
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.tapRow
import testing.texts
import testing.onScreen
import testing.touch
import testing.scrollTo
import testing.textsNotApart

/** The drawer's "customers" key opens the customer list in the main screen, filled from the server (2). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomerListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun customerListShowsTheServersCustomers() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        standIn.server.add("contacts", """{"contact_name":"Cedar Books","display_name":"Cedar Books","email":"accounts@cedar.example","contact_type":"customer"}""")
        val acme = standIn.server.add("contacts", """{"contact_name":"Acme Traders","display_name":"Acme Traders","contact_type":"customer","status":"active"}""").get("contact_id").asString

        standIn.fromDrawer(R.id.nav_customers) { scenario ->
            var list: ListFragment? = null
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("customers", list?.arguments?.getString("entity"))
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/contacts") } })
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Cedar Books" in it } } }
            assertNotNull(shown)
            assertTrue(shown!!.contains("accounts@cedar.example"))
            // A row's initial stands apart from the name (with a gap), every text reads whole and its more button shows an icon.
            val row = list!!.binding!!.recyclerView.let { r -> (0 until r.childCount).map(r::getChildAt).first { "Cedar Books" in texts(it) } }
            val (initial, name) = listOf(R.id.contact_image, R.id.contact_name).map { row.findViewById<TextView>(it) }
            assertEquals(listOf("C", "Cedar Books"), listOf(initial, name).filter(::onScreen).map { it.text.toString() })
            val x = { v: View -> IntArray(2).also(v::getLocationInWindow)[0] }
            assertTrue("the initial ends at ${x(initial) + initial.width}, the name starts at ${x(name)}", x(name) > x(initial) + initial.width)
            assertEquals(emptyList<String>(), textsNotApart(row))
            val more = row.findViewById<ImageView>(R.id.contact_more_actions)
            assertTrue(onScreen(more) && Bitmap.createBitmap(more.width, more.height, Bitmap.Config.ARGB_8888).also { more.draw(Canvas(it)) }.getPixel(more.width / 2, more.height / 2) != 0)
            // Once the rows show, the "Loading..." dialog opened while the list loaded its filter is gone.
            val loading = standIn.app.getString(R.string.zohoinvoice_android_common_loding_message)
            assertEquals(emptyList<List<String>>(), ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }.filter { loading in it })
            // Customers are listed A to Z: the list asks for its default order, ascending by name.
            assertNotNull(standIn.server.requests.toString(), standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/contacts") && "sort_column=display_name&sort_order=ascending" in it })
            assertTrue(shown.toString(), shown.indexOf("Acme Traders") in 0 until shown.indexOf("Cedar Books"))

            // A customer renamed on its edit form (opened from its details, opened from its row) shows the new name on the return.
            scenario.onActivity { list!!.tapRow("Cedar Books") }
            ActivityScenario.launch<DetailsActivity>(standIn.nextStarted()).use { details ->
                standIn.await { var ready: Boolean? = null; details.onActivity { a -> if (a.findViewById<TextView>(R.id.contact_details_name)?.text?.isNotEmpty() == true) ready = true }; ready }
                var edit: Intent? = null
                details.onActivity { a -> a.findViewById<Toolbar>(R.id.contact_details_toolbar).menu.performIdentifierAction(R.id.edit, 0); edit = shadowOf(a).nextStartedActivityForResult?.intent }
                ActivityScenario.launch<CreateTransactionActivity>(edit).use { form ->
                    val name = standIn.await { var f: EditText? = null; form.onActivity { a -> f = a.findViewById<EditText>(R.id.contact_form_display_name)?.takeIf { it.text.toString() == "Cedar Books" } }; f }!!
                    form.onActivity { a -> name.setText("Cedar Books Ltd"); a.findViewById<View>(R.id.contact_form_save).performClick() }
                    standIn.await { var done: Boolean? = null; form.onActivity { a -> if (a.isFinishing) done = true }; done }
                }
            }
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Cedar Books Ltd" in it } } })

            // A customer made from the list's + button is listed on the return, with no pull-to-refresh.
            var create: Intent? = null
            scenario.onActivity { a -> list!!.binding!!.fabCreate.performClick(); create = shadowOf(a).nextStartedActivity }
            ActivityScenario.launch<CreateTransactionActivity>(create).use { form ->
                standIn.await { var ready: Boolean? = null; form.onActivity { a -> if (a.findViewById<EditText>(R.id.contact_form_display_name) != null) ready = true }; ready }
                form.onActivity { a ->
                    a.findViewById<EditText>(R.id.contact_form_display_name).setText("Birch Farms")
                    a.findViewById<View>(R.id.contact_form_save).performClick()
                }
                standIn.await { var done: Boolean? = null; form.onActivity { a -> if (a.isFinishing) done = true }; done }
            }
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Birch Farms" in it } } })

            // A customer deleted from its details (menu Delete, confirmed) is no longer listed on the return.
            scenario.onActivity { list!!.tapRow("Birch Farms") }
            ActivityScenario.launch<DetailsActivity>(standIn.nextStarted()).use { details ->
                val bar = standIn.await { var t: Toolbar? = null; details.onActivity { a -> t = a.findViewById<Toolbar>(R.id.contact_details_toolbar)?.takeIf { a.findViewById<TextView>(R.id.contact_details_name)?.text?.isNotEmpty() == true } }; t }!!
                details.onActivity { bar.menu.performIdentifierAction(R.id.delete, 0) }
                (standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog })!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/contacts/") } })
                assertEquals(true, standIn.await { var done: Boolean? = null; details.onActivity { if (it.isFinishing) done = true }; done })
                assertTrue(standIn.server.records["contacts"]!!.values.none { it.get("contact_name").asString == "Birch Farms" })
            }
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Birch Farms" !in it && "Acme Traders" in it } } })

            // A row's more button, touched, opens the customer's four actions, each whole on the screen; Statement there opens
            // the customer's statement, whose Download asks for that customer's statement.
            val rows = list!!.binding!!.recyclerView
            touch((0 until rows.childCount).map(rows::getChildAt).first { "Acme Traders" in texts(it) }.findViewById(R.id.contact_more_actions))
            val moreSheet = standIn.await { var s: EntityMoreActionFragment? = null; scenario.onActivity { s = list!!.childFragmentManager.findFragmentByTag("bottomSheetTag") as? EntityMoreActionFragment }; s?.takeIf { (it.binding?.menuOptions?.childCount ?: 0) > 0 } }!!.binding!!
            val options = moreSheet.menuOptions.let { o -> (0 until o.childCount).map(o::getChildAt) }
            assertEquals(listOf("Email Customer", "Statement", "Mark as Inactive", "Delete"), options.filter(::onScreen).map { it.findViewById<TextView>(R.id.menu_name).text.toString() })
            // The sheet is headed by the customer's name, above the actions.
            assertTrue(onScreen(moreSheet.name) && moreSheet.name.text.toString() == "Acme Traders" && IntArray(2).also(moreSheet.name::getLocationOnScreen)[1] < IntArray(2).also(options[0]::getLocationOnScreen)[1])
            touch(options[1])
            val statement = standIn.await { var s: ContactStatementFragment? = null; scenario.onActivity { s = list!!.childFragmentManager.fragments.filterIsInstance<ContactStatementFragment>().firstOrNull { it.binding?.fromDateLayout?.dateValue?.text?.isNotEmpty() == true } }; s }!!
            assertTrue(scrollTo(statement.binding!!.preview.parent.parent as View, statement.binding!!.download))
            touch(statement.binding!!.download)
            val month = LocalDate.now().let { "from_date=${it.withDayOfMonth(1)}&to_date=${it.withDayOfMonth(it.lengthOfMonth())}" }
            assertEquals(listOf("GET /api/v3/customers/$acme/statements?organization_id=700&accept=pdf&$month&filter_by=Status.All"),
                standIn.await { standIn.server.requests.filter { "/statements" in it }.takeIf { it.isNotEmpty() } })
            scenario.onActivity { statement.dismiss() }
            // Mark as Inactive in a row's actions marks the customer inactive on the server.
            scenario.onActivity { (0 until rows.adapter!!.itemCount).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }.first { "Acme Traders" in texts(it) }.findViewById<View>(R.id.contact_more_actions).performClick() }
            val sheet = standIn.await { var s: EntityMoreActionFragment? = null; scenario.onActivity { s = list!!.childFragmentManager.findFragmentByTag("bottomSheetTag") as? EntityMoreActionFragment }; s?.binding?.menuOptions?.takeIf { it.childCount > 0 } }!!
            scenario.onActivity { (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { "Mark as Inactive" in texts(it) }.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/contacts/") && "/inactive" in it } })
            assertEquals("inactive", standIn.server.records["contacts"]!!.values.first { it.get("contact_name").asString == "Acme Traders" }.get("status").asString)
            // Delete in a row's actions deletes the customer on the server; once its message is read (OK), the list no longer shows it.
            (standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } })!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            scenario.onActivity { (0 until rows.adapter!!.itemCount).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }.first { "Cedar Books Ltd" in texts(it) }.findViewById<View>(R.id.contact_more_actions).performClick() }
            val actions = standIn.await { var s: EntityMoreActionFragment? = null; scenario.onActivity { s = list!!.childFragmentManager.findFragmentByTag("bottomSheetTag") as? EntityMoreActionFragment }; s?.binding?.menuOptions?.takeIf { it.childCount > 0 && "Mark as Inactive" !in texts(it) } }!!
            scenario.onActivity { (0 until actions.childCount).map { actions.getChildAt(it) }.first { "Delete" in texts(it) }.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/contacts/") && standIn.server.records["contacts"]!!.size == 1 } })
            (standIn.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } })!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "Cedar Books Ltd" !in it && "Acme Traders" in it } } })
        }
    }

    /** A search from the list's toolbar lists the customers that match; back from it, the list shows every customer again. */
    @Test
    fun aSearchThenBackShowsTheCustomersAgain() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        standIn.server.add("contacts", """{"contact_name":"Cedar Books","display_name":"Cedar Books","contact_type":"customer"}""")
        standIn.server.add("contacts", """{"contact_name":"Acme Traders","display_name":"Acme Traders","contact_type":"customer"}""")
        standIn.fromDrawer(R.id.nav_customers) { scenario ->
            val list = standIn.await { var l: ListFragment? = null; scenario.onActivity { l = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; l }!!
            fun shown() = list.binding!!.recyclerView.takeIf { it.isShown }?.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }
            assertNotNull(standIn.await { shown()?.takeIf { "Cedar Books" in it && "Acme Traders" in it } })
            touch(list.binding!!.toolbarLayout.toolbar.touchables.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == 1 })
            val opened = standIn.nextStarted()!!
            scenario.moveToState(Lifecycle.State.STARTED)
            ActivityScenario.launchActivityForResult<SearchListActivity>(opened).use { search ->
                val screen = standIn.await { var f: SearchFragment? = null; search.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.binding != null } }; f }!!
                val field = screen.binding!!.searchText
                val before = standIn.server.requests.size
                touch(field)
                search.onActivity { field.setText("Cedar"); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
                val found = standIn.await { screen.binding?.searchList?.takeIf { it.childCount > 0 }?.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }?.takeIf { "Cedar Books" in it } }
                assertTrue(found.toString(), "Acme Traders" !in found!!)
                assertEquals(listOf("GET /api/v3/contacts?organization_id=700&formatneeded=true&sort_column=display_name&sort_order=ascending&search_text=Cedar&page=1&per_page=200"),
                    standIn.server.requests.drop(before).filter { it.startsWith("GET /api/v3/contacts") })
                search.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                val result = standIn.await { runCatching { search.result }.getOrNull() }!!
                scenario.onActivity { shadowOf(it).receiveResult(opened, result.resultCode, result.resultData) }
            }
            val sent = standIn.server.requests.size
            scenario.moveToState(Lifecycle.State.RESUMED)
            assertNotNull("${shown()} ${standIn.server.requests.drop(sent)}", standIn.await { shown()?.takeIf { "Cedar Books" in it && "Acme Traders" in it } })
            assertEquals(false, list.binding!!.emptylayout.emptytext.isShown)
        }
    }

    /**
     * Every part of the list has room on the 320x470 screen. Empty, it shows its text and New, which opens the form. With
     * 201 customers it pages (200 rows a page): nothing blank tops the rows, + reads New, and the toolbar's search, the sort
     * button and + take a tap where they show; scrolling to the end reads the next page; a pull on the rows reads the list
     * afresh from page 1; offline, the list opens on the rows it stored, without asking the server.
     */
    @Test
    fun theListPagesRefreshesOnPullAndShowsItsStoredRowsOffline() {
        standIn.signInWithOrganization("700", "Acme", "customer")
        fun listRequests() = standIn.server.requests.filter { it.startsWith("GET /api/v3/contacts?") }
        standIn.fromDrawer(R.id.nav_customers) { scenario ->
            // The list the drawer's customers entry shows (opened again from home after [old]).
            fun shownList(old: ListFragment? = null): ListFragment {
                if (old != null) {
                    scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_home, 0) }
                    standIn.await { var home: Boolean? = null; scenario.onActivity { if (it.supportFragmentManager.findFragmentById(R.id.container) !is ListFragment) home = true }; home }
                    scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_customers, 0) }
                }
                return standIn.await { var l: ListFragment? = null; scenario.onActivity { l = (it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.takeIf { f -> f !== old } }; l }!!
            }
            var list = shownList()
            val empty = list.binding!!.emptylayout
            assertEquals(listOf("There is nothing to show here.", "Customer new"),
                standIn.await { listOf(empty.emptytext, empty.emptyBtn).filter(::onScreen).map { it.text.toString() }.takeIf { it.size == 2 } })
            touch(empty.emptyBtn)
            assertEquals(listOf(CreateTransactionActivity::class.java.name, "customers"), standIn.nextStarted()?.let { listOf(it.component?.className, it.getStringExtra("entity")) })

            repeat(201) { standIn.server.add("contacts", """{"contact_name":"Customer $it","contact_type":"customer"}""") }
            list = shownList(list)
            val b = list.binding!!
            val rows = b.recyclerView
            assertNotNull(standIn.await { rows.adapter?.itemCount?.takeIf { it == 200 } })
            // Nothing blank tops the rows: each text shown above the first says something (the toolbar's actions show icons,
            // the chosen tab's mark its colour).
            val firstRow = IntArray(2).also { standIn.await { rows.getChildAt(0) }!!.getLocationInWindow(it) }[1]
            fun blanksAbove(v: View): List<String> = when {
                !v.isShown || v.width == 0 || v.height == 0 || IntArray(2).also(v::getLocationInWindow)[1] >= firstRow -> emptyList()
                v is ViewGroup -> (0 until v.childCount).flatMap { blanksAbove(v.getChildAt(it)) }
                v is TextView && v.text.isEmpty() && (v.compoundDrawables + v.compoundDrawablesRelative + v.background).all { it == null } -> listOf(runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("$v"))
                else -> emptyList()
            }
            assertEquals(emptyList<String>(), blanksAbove(b.root))
            assertEquals("New", b.fabCreate.text.toString())
            val search = b.toolbarLayout.toolbar.touchables.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == 1 }
            assertEquals(listOf(true, true, true), listOf(search, b.sortOrderButton, b.fabCreate).map(::onScreen))
            scenario.onActivity { rows.scrollBy(0, 1_000_000) }
            assertNotNull("requests=${listRequests()}", standIn.await { rows.adapter?.itemCount?.takeIf { it == 201 } })
            assertTrue(listRequests().any { it.contains("&page=2&") })

            // A pull on the rows (at the list's top) asks for page 1 again and shows the server's rows.
            scenario.onActivity { rows.scrollToPosition(0) }
            standIn.server.records["contacts"]!!.values.first().addProperty("contact_name", "Customer 0 Ltd")
            val before = listRequests().size
            touch(standIn.await { rows.getChildAt(0) }!!, 250f)
            val swipe = b.swipeRefreshLayout
            assertEquals(true, swipe.isRefreshing)
            // The pull refreshes once its spinner has slid into place (a frame Robolectric doesn't draw: its end is run here).
            val spinner = (0 until swipe.childCount).map(swipe::getChildAt).single { it is ImageView }
            scenario.onActivity { View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner) }
            val page1 = "GET /api/v3/contacts?organization_id=700&formatneeded=true&sort_column=display_name&sort_order=ascending&page=1&per_page=200"
            assertEquals(listOf(page1), standIn.await { listRequests().drop(before).takeIf { it.isNotEmpty() } })
            assertNotNull(standIn.await { rows.findViewHolderForAdapterPosition(0)?.itemView?.let(::texts)?.takeIf { "Customer 0 Ltd" in it && rows.adapter!!.itemCount == 200 } })

            // The sort button asks for the other order; the search action opens the search screen; + opens the form.
            val sorted = listRequests().size
            touch(b.sortOrderButton)
            assertEquals(listOf(page1.replace("sort_order=ascending", "sort_order=descending")), standIn.await { listRequests().drop(sorted).takeIf { it.isNotEmpty() } })
            touch(search)
            assertEquals(SearchListActivity::class.java.name, standIn.nextStarted()?.component?.className)
            touch(b.fabCreate)
            assertEquals(listOf(CreateTransactionActivity::class.java.name, "customers"), standIn.nextStarted()?.let { listOf(it.component?.className, it.getStringExtra("entity")) })

            // Offline, the list left for home and opened again from the drawer shows the rows it stored. (A new start
            // from the launcher would not: the launcher empties the list caches at each start.)
            val connectivity = standIn.app.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
            val sent = standIn.server.requests.size
            val again = shownList(list).binding!!.recyclerView
            assertNotNull(standIn.await { again.adapter?.itemCount?.takeIf { it == 200 && again.isShown } })
            assertEquals(emptyList<String>(), standIn.server.requests.drop(sent).filter { it.startsWith("GET /api/v3/contacts") })
        }
    }
}
