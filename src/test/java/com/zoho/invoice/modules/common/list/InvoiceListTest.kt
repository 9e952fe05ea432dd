/*
 * Checks the drawer's invoices list in two Robolectric tests. The first seeds a contact and two
 * invoices and checks one row's texts. It compares the recycler drawn with and without its item
 * decorations pixel by pixel to show that no decoration covers a shown text. It then deletes an
 * invoice from its details screen and, after bringing the main activity back to RESUMED, expects
 * only the other invoice. The second test runs a search from the toolbar, checks the exact request
 * and the results, hands the search screen's result to the main activity, and expects both
 * invoices again. Because Robolectric only records started activities, each child screen is
 * launched through its own ActivityScenario, and the main scenario's lifecycle is moved to mimic
 * returning to it.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.lifecycle.Lifecycle
import com.zoho.invoice.modules.common.create.SearchListActivity
import org.robolectric.Shadows.shadowOf
import search.SearchFragment
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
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
import testing.tapDetailsMenuItem
import testing.texts
import testing.touch

/** The drawer's "invoices" key opens the invoices list in the main screen, filled from the server (4); a row opens its invoice, and the invoice deleted there leaves the list, whose other rows stay. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceListTest {
    /**
     * JUnit makes a new instance for each test method, so each test has its own standIn.
     */
    private val standIn = StandInApp()

    /**
     * Closes standIn after each test, whether the test passed or failed.
     */
    @After
    fun stop() = standIn.close()

    /**
     * Native graphics makes View.draw render real pixels into the bitmaps that the divider check
     * compares.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun invoiceListShowsTheServersInvoices() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        // INV-00001 names only customer_id 501, so its row's customer must come from this stored
        // contact; INV-00002 carries customer_name itself.
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Cedar Books"}""")
        standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_id":"501","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01"}""")
        standIn.server.add("invoices", """{"invoice_number":"INV-00002","customer_name":"Birch Farms","status":"sent","total":80,"balance":80,"date":"2026-12-02"}""")

        standIn.fromDrawer(R.id.nav_invoices) { scenario ->
            var list: ListFragment? = null
            // Retried until the container holds a ListFragment; the variable is filled on the main
            // thread inside onActivity.
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list }
            assertEquals("invoices", list?.arguments?.getString("entity"))
            // The list must have asked the server for invoices before any row can show.
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/invoices") } })
            // Null until INV-00001 is among the list's texts, so await keeps polling.
            val shown = standIn.await { list!!.view?.let { v -> texts(v).takeIf { "INV-00001" in it } } }
            assertNotNull(shown)
            // Its row shows its customer (the stored contact it names), number, date, status and balance.
            val rows = list!!.binding!!.recyclerView
            // The row is chosen by its texts, not by position, because child order is not
            // asserted. The expected texts show the formatting: 2026-12-01 becomes "01 Dec 2026",
            // sent becomes "Sent", and the balance 120.5 becomes "120.50".
            assertEquals(listOf("Cedar Books", "INV-00001", "01 Dec 2026", "Sent", "120.50"), (0 until rows.childCount).map { texts(rows.getChildAt(it)) }.first { "INV-00001" in it })
            // The rows' dividers cover no row's text: drawn with and without them, the list differs on no pixel of a shown text.
            fun drawn(v: android.view.View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
            // Collects visible, non-empty TextViews depth first; a hidden or empty TextView is not
            // a ViewGroup either, so it falls through to an empty list.
            fun shownTexts(v: android.view.View): List<TextView> = (v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.let(::listOf)
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } }.orEmpty()
            // Copied into a list first, so that removing decorations does not shift the indices
            // being read.
            val dividers = (0 until rows.itemDecorationCount).map(rows::getItemDecorationAt)
            val withDividers = drawn(rows)
            // The decorations are removed for one draw and re-added in the same order, so the list
            // is left as it was.
            dividers.forEach(rows::removeItemDecoration)
            val without = drawn(rows)
            dividers.forEach(rows::addItemDecoration)
            // The recycler's window position is the origin for turning a TextView's window
            // position into bitmap coordinates.
            val list0 = IntArray(2).also(rows::getLocationInWindow)
            // Any point outside the bitmap counts as unchanged, so a text reaching past the
            // recycler is only checked where it overlaps.
            val changed = { x: Int, y: Int -> x in 0 until rows.width && y in 0 until rows.height && withDividers.getPixel(x, y) != without.getPixel(x, y) }
            // Guards against a pass with nothing to test: at least one pixel must differ, which
            // shows the decorations draw something.
            assertEquals(true, (0 until rows.width).any { x -> (0 until rows.height).any { y -> changed(x, y) } })
            // A TextView at window (40, 300) in a list at (0, 200) maps its own pixel (0, 0) to
            // bitmap pixel (40, 100).
            val covered = (0 until rows.childCount).flatMap { shownTexts(rows.getChildAt(it)) }.filter { text ->
                val at = IntArray(2).also(text::getLocationInWindow)
                (0 until text.width).any { x -> (0 until text.height).any { y -> changed(at[0] - list0[0] + x, at[1] - list0[1] + y) } }
            }
            // Compared as a list of strings, so a failure names each covered text.
            assertEquals(emptyList<String>(), covered.map { it.text.toString() })
            // The row opens the invoice's details (which fetch it: 4 with its id); deleted there, back on the list it is gone and the others stay.
            scenario.onActivity { (0 until rows.childCount).map { rows.getChildAt(it) }.first { "INV-00001" in texts(it) }.performClick() }
            // The intent started by the row click; its entity_id extra is the id that the DELETE
            // must use.
            val details = standIn.nextStarted()!!
            ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(details).use { screen ->
                var activity: android.app.Activity? = null
                screen.onActivity { activity = it }
                // The delete item is tapped only once the presenter's details have loaded.
                screen.tapDetailsMenuItem(standIn, R.id.delete) { it.mPresenter.details != null }
                // The delete asks for confirmation, and its positive button confirms.
                standIn.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/invoices/" + details.getStringExtra("entity_id")) } })
                // Deleted, the details screen closes.
                assertNotNull(standIn.await { activity!!.isFinishing.takeIf { it } })
            }
            // STARTED and then RESUMED mimics coming back to the main screen, which sends the list
            // through its resume path.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            // The list reads its rows again from the device's store (a query off the main thread).
            Thread.sleep(500)
            // Both conditions together show that the deleted invoice left the list and the other
            // one stayed.
            assertNotNull(standIn.await { list!!.view?.let { v -> texts(v).takeIf { "INV-00002" in it && "INV-00001" !in it } } })
        }
    }

    /** A search from the invoice list's toolbar lists the invoices that match; back from it, the list shows every invoice again. */
    @Test
    fun aSearchThenBackShowsTheInvoicesAgain() {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_number":"INV-00001","customer_name":"Cedar Books","status":"sent","total":120.5,"balance":120.5,"date":"2026-12-01"}""")
        standIn.server.add("invoices", """{"invoice_number":"INV-00002","customer_name":"Birch Farms","status":"sent","total":80,"balance":80,"date":"2026-12-02"}""")
        standIn.fromDrawer(R.id.nav_invoices) { scenario ->
            val list = standIn.await { var l: ListFragment? = null; scenario.onActivity { l = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; l }!!
            // Null while the recycler is not shown, so await keeps waiting; otherwise it returns
            // every text of the laid-out rows.
            fun shown() = list.binding!!.recyclerView.takeIf { it.isShown }?.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }
            // Both seeded invoices must be listed before the search starts.
            assertNotNull(standIn.await { shown()?.takeIf { "INV-00001" in it && "INV-00002" in it } })
            // Touches the toolbar's action item with id 1; single fails if none or more than one
            // item has that id.
            touch(list.binding!!.toolbarLayout.toolbar.touchables.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == 1 })
            val opened = standIn.nextStarted()!!
            // Moves the main activity back as it would be while the search screen covers it.
            scenario.moveToState(Lifecycle.State.STARTED)
            // Launched for a result, so that what the search screen returns can be read after
            // back.
            ActivityScenario.launchActivityForResult<SearchListActivity>(opened).use { search ->
                val screen = standIn.await { var f: SearchFragment? = null; search.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.binding != null } }; f }!!
                val field = screen.binding!!.searchText
                // Requests are counted first, so that only those caused by the search are checked.
                val before = standIn.server.requests.size
                touch(field)
                // Setting the text alone starts no search; the IME search action does.
                search.onActivity { field.setText("Birch"); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
                // Waits for result rows that include INV-00002.
                val found = standIn.await { screen.binding?.searchList?.takeIf { it.childCount > 0 }?.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }?.takeIf { "INV-00002" in it } }
                assertTrue(found.toString(), "INV-00001" !in found!!)
                // The search must make exactly one invoices GET: organisation 700, sorted by
                // created_time descending, search_text Birch, page 1 of 200.
                assertEquals(listOf("GET /api/v3/invoices?organization_id=700&formatneeded=true&sort_column=created_time&sort_order=descending&search_text=Birch&page=1&per_page=200"),
                    standIn.server.requests.drop(before).filter { it.startsWith("GET /api/v3/invoices") })
                // Going back finishes the search screen, which sets its result.
                search.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                // runCatching turns a failing read of the result into null, so await tries again.
                val result = standIn.await { runCatching { search.result }.getOrNull() }!!
                // Robolectric does not pass a result between separate scenarios, so the main
                // activity is handed the result by hand.
                scenario.onActivity { shadowOf(it).receiveResult(opened, result.resultCode, result.resultData) }
            }
            // Marks where the reload's requests begin; they are printed if the check below fails.
            val sent = standIn.server.requests.size
            // The resume is expected to bring back the full, unsearched list.
            scenario.moveToState(Lifecycle.State.RESUMED)
            assertNotNull("${shown()} ${standIn.server.requests.drop(sent)}", standIn.await { shown()?.takeIf { "INV-00001" in it && "INV-00002" in it } })
            // With rows listed, the empty-state text must stay hidden.
            assertEquals(false, list.binding!!.emptylayout.emptytext.isShown)
        }
    }
}
