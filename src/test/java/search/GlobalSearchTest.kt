package search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.SearchListActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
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
        standIn.signInWithOrganization()
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-00001","customer_name":"Acme Traders","status":"live","amount":30}""")
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-00002","customer_name":"Zenith Books","status":"live","amount":45}""")

        // The extras the subscriptions list's search action (ListFragment.openSearch) passes.
        val launch = Intent(standIn.app, SearchListActivity::class.java)
            .putExtra("entity", "search").putExtra("sub_module", "subscription").putExtra("isFromBarcode", false)
        ActivityScenario.launch<SearchListActivity>(launch).use { scenario ->
            val fragment = standIn.await {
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
                text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            val rows = standIn.await {
                fragment!!.binding?.searchList?.takeIf { it.adapter != null && it.childCount > 0 }
            }
            val stored = standIn.app.contentResolver.query(com.zoho.invoice.provider.ProviderContracts.SubscriptionSearchTable.CONTENT_URI, null, null, null, null)?.use { it.count }
            assertNotNull("${standIn.server.requests} stored $stored empty ${fragment!!.binding?.emptyListLayout?.root?.visibility} adapter ${fragment.binding?.searchList?.adapter}", rows)
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/subscriptions") && "search_text=acme" in it })
            val texts = (0 until rows!!.childCount).flatMap { texts(rows.getChildAt(it)) }
            assertTrue(texts.toString(), texts.any { "Acme Traders" in it || "SUB-00001" in it })
            assertTrue(texts.toString(), texts.none { "Zenith Books" in it || "SUB-00002" in it })
        }
    }
}
