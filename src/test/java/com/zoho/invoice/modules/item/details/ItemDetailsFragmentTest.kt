package com.zoho.invoice.modules.item.details

import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.robolectric.Shadows.shadowOf
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromRow
import testing.tapMenuItem

/** An item's details screen, opened as the items list opens it, shows the server's item. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemDetailsFragmentTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun detailsShowTheItem() {
        standIn.signInWithOrganization("700", "Acme", "item")
        // The document id ties the item's attachment to the file body registered next; the
        // returned record's item_id is what the request checks match.
        val itemId = standIn.server.add("items", """{"name":"Setup service","rate":120.0,"status":"active","documents":[{"document_id":"9001","file_name":"setup-sheet.pdf","file_type":"pdf"}]}""").get("item_id").asString
        standIn.server.files["9001"] = "%PDF-1.4 setup sheet"

        // The item's row in the drawer's items list opens its details.
        val intent = standIn.fromRow(R.id.nav_items, "Setup service")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            val title = standIn.await {
                var shown: String? = null
                // onActivity's block returns nothing, so the title is copied out through a local
                // variable.
                scenario.onActivity { a ->
                    val fragment = a.supportFragmentManager.findFragmentById(R.id.root_container) as? ItemDetailsFragment
                    // An empty title counts as not yet loaded, so the wait lasts until the item's
                    // name is set, not just until the toolbar exists.
                    shown = fragment?.view?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.title?.toString()?.takeIf { it.isNotEmpty() }
                }
                shown
            }
            // A prefix match, so the check holds whatever query string follows the id.
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/items/$itemId") })
            assertEquals("Setup service", title)
            // The item's attachments panel: tapping its document fetches the file from the item to view it.
            var row: android.view.View? = null
            standIn.await {
                scenario.onActivity { a ->
                    val fragment = a.supportFragmentManager.findFragmentById(R.id.root_container) as ItemDetailsFragment
                    // The panel may not be added yet; the safe casts yield null, which keeps the
                    // wait going.
                    val panel = fragment.childFragmentManager.findFragmentByTag("multiple_attachments")?.view as? android.view.ViewGroup
                    // FIND_VIEWS_WITH_TEXT matches substrings case-insensitively, so the
                    // exact-text filter picks the file name's own label.
                    row = panel?.let { p -> ArrayList<android.view.View>().also { p.findViewsWithText(it, "setup-sheet.pdf", android.view.View.FIND_VIEWS_WITH_TEXT) } }
                        ?.firstOrNull { (it as android.widget.TextView).text.toString() == "setup-sheet.pdf" }
                }
                row
            }
            scenario.onActivity { row!!.performClick() }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/items/$itemId/documents/9001") } })
            // The details menu offers Mark as Inactive and Delete; each reaches the server.
            var bar: androidx.appcompat.widget.Toolbar? = null
            // Kept in a variable so later checks can read the menu outside onActivity.
            scenario.onActivity { a -> bar = (a.supportFragmentManager.findFragmentById(R.id.root_container) as ItemDetailsFragment).view?.findViewById(R.id.toolbar) }
            val markInactive = bar!!.menu.findItem(R.id.mark_as_inactive)
            assertTrue(markInactive.isVisible)
            assertEquals(standIn.app.getString(R.string.zb_common_markasinactive), markInactive.title.toString())
            scenario.onActivity { bar!!.menu.performIdentifierAction(R.id.mark_as_inactive, 0) }
            // Waits until the server's stored status has changed, not just for the request.
            assertNotNull(standIn.await { standIn.server.records["items"]!![itemId]!!.get("status").asString.takeIf { it == "inactive" } })
            // The item is read again: the menu now offers Mark as Active.
            val markActive = standIn.app.getString(R.string.zb_common_markasactive)
            // The same menu item stays; only its title switches to the active label once the item
            // is read again.
            assertNotNull(standIn.await { bar!!.menu.findItem(R.id.mark_as_inactive)?.takeIf { it.title.toString() == markActive } })
            assertTrue(bar!!.menu.findItem(R.id.delete).isVisible)
            scenario.onActivity { bar!!.menu.performIdentifierAction(R.id.delete, 0) }
            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/items/$itemId") } })
            // Checked only after the DELETE request has been seen, so the record has had time to
            // be removed.
            assertNull(standIn.server.records["items"]!![itemId])
        }
    }

    /** Clone, from the details menu: the form opens on the item's copy, saves it as a new item, and the details show the copy. */
    @Test
    fun aCloneIsSavedAsANewItemAndShown() {
        // With item_sales_info on, the form shows and saves the sales rate, which is checked on
        // the copy below.
        standIn.signInWithOrganization("700", "Acme", "item", "item_sales_info")
        val itemId = standIn.server.add("items", """{"name":"Setup service","rate":120.0,"status":"active","item_type":"sales"}""").get("item_id").asString

        // The item's row in the drawer's items list opens its details.
        val intent = standIn.fromRow(R.id.nav_items, "Setup service")
        ActivityScenario.launch<DetailsActivity>(intent).use { scenario ->
            fun toolbar(): androidx.appcompat.widget.Toolbar? { var bar: androidx.appcompat.widget.Toolbar? = null; scenario.onActivity { a -> bar = (a.supportFragmentManager.findFragmentById(R.id.root_container) as? ItemDetailsFragment)?.view?.findViewById(R.id.toolbar) }; return bar }
            // The menu can be built before the item loads, so both the title and Clone's
            // visibility are awaited.
            standIn.await { toolbar()?.takeIf { it.title?.toString() == "Setup service" && it.menu.findItem(R.id.clone)?.isVisible == true } }!!
            scenario.onActivity { it.tapMenuItem(R.id.clone) }
            // The started intent is not run automatically here; it is launched as its own scenario
            // below.
            val clone = standIn.nextStarted()!!
            ActivityScenario.launchActivityForResult<CreateTransactionActivity>(clone).use { form ->
                val name = standIn.await { var f: EditText? = null; form.onActivity { a -> f = a.findViewById<EditText>(R.id.item_name)?.takeIf { it.text.toString() == "Setup service" } }; f }!!
                form.onActivity { a ->
                    name.setText("Setup service copy")
                    // Menu item 0 is the form's Save action.
                    a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.signature_binding).menu.performIdentifierAction(0, 0)
                }
                // The result exists only once the form finishes; until then runCatching yields
                // null and the wait continues.
                val result = standIn.await { runCatching { form.result }.getOrNull() }!!
                // Delivers the form's result as the answer to the details activity's request,
                // which leads it to show the copy.
                scenario.onActivity { shadowOf(it).receiveResult(clone, result.resultCode, result.resultData) }
            }
            val items = standIn.server.records["items"]!!
            // The original keeps its name, so the clone was stored as a new record.
            assertEquals("Setup service", items.getValue(itemId).get("name").asString)
            val copy = items.values.single { it.get("name").asString == "Setup service copy" }
            assertEquals(120.0, copy.get("rate").asDouble, 0.0)
            assertNotNull(standIn.await { toolbar()?.title?.toString()?.takeIf { it == "Setup service copy" } })
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/items/" + copy.get("item_id").asString) })
        }
    }
}
