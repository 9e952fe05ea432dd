package search

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.started
import testing.texts

/** The search a list opens: the typed text is searched on the server and the matching records are listed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GlobalSearchTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()


    @Test
    fun searchingTheSubscriptionsListsTheMatchingOnesFromTheServer() {
        standIn.signInWithOrganization("10234", "Acme", "subscription")
        // Two records, so the list can show one that matches and leave out one that doesn't.
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-00001","customer_name":"Acme Traders","status":"live","amount":30}""")
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-00002","customer_name":"Zenith Books","status":"live","amount":45}""")

        // The start, home's drawer Subscriptions entry, then the list's search action.
        val home = ActivityScenario.launch(MainActivity::class.java).use { standIn.nextStarted()!! }
        val launch = ActivityScenario.launch<MainNavigationActivity>(home).use { scenario ->
            val entry = standIn.await { var item: android.view.MenuItem? = null; scenario.onActivity { item = it.mNavigationViewBinding.navigationView.menu.findItem(R.id.nav_subscriptions) }; item?.takeIf { it.isEnabled } }!!
            // Taps the entry as a user does, once it is enabled.
            scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(entry.itemId, 0) }
            var list: ListFragment? = null
            // Waits until a ListFragment sits in the container and its toolbar holds item 1, the
            // item performed next.
            standIn.await { scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list?.binding?.toolbarLayout?.toolbar?.menu?.findItem(1) }
            scenario.onActivity { assertTrue(list!!.binding!!.toolbarLayout.toolbar.menu.performIdentifierAction(1, 0)) }
            // Passes over other started screens up to the search one and gives its intent.
            standIn.started(SearchListActivity::class.java)!!
        }
        // The search is for the module the organization was signed in with.
        assertEquals("subscription", launch.getStringExtra("sub_module"))
        ActivityScenario.launch<SearchListActivity>(launch).use { scenario ->
            val fragment = standIn.await {
                // Only a SearchFragment whose binding exists (its view made) counts.
                var found: SearchFragment? = null
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.binding != null }
                }
                found
            }
            assertNotNull("the search screen opens", fragment)
            scenario.onActivity {
                val text = fragment!!.binding!!.searchText
                text.setText("acme")
                // Acts as the keyboard's search key, which sends the search.
                text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            val rows = standIn.await {
                // Stays null until the results list has an adapter and at least one row.
                fragment!!.binding?.searchList?.takeIf { it.adapter != null && it.childCount > 0 }
            }
            // The stored search rows are counted only for the failure message.
            val stored = standIn.app.contentResolver.query(com.zoho.invoice.provider.ProviderContracts.SubscriptionSearchTable.CONTENT_URI, null, null, null, null)?.use { it.count }
            assertNotNull("${standIn.server.requests} stored $stored empty ${fragment!!.binding?.emptyListLayout?.root?.visibility} adapter ${fragment.binding?.searchList?.adapter}", rows)
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/subscriptions") && "search_text=acme" in it })
            val texts = (0 until rows!!.childCount).flatMap { texts(rows.getChildAt(it)) }
            // The list must show the Acme record and neither text of the Zenith one.
            assertTrue(texts.toString(), texts.any { "Acme Traders" in it || "SUB-00001" in it })
            assertTrue(texts.toString(), texts.none { "Zenith Books" in it || "SUB-00002" in it })
        }
    }
}
