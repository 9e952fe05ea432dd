package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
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
import testing.homeIntent
import testing.texts

/**
 * The home's notifications item lists the user's notifications (254); tapping one opens the record it is about. The
 * home's announcements tab lists the announcements (197); an announcement's action opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationListTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theHomeNotificationsListShowsTheNotificationsAndOpensTheirRecord() {
        // Signed in without arguments; the request check below expects organization_id=10234 after
        // this sign-in.
        standIn.signInWithOrganization()
        // The notification names entity_type "inv" and entity_id "4410"; the tap below must turn
        // these into the "invoices" entity and that id.
        standIn.server.add("notifications", """{"notification_id":"9001","message":"Invoice INV-7 has been paid","entity_type":"inv","entity_id":"4410","notification_type":"pmtrcvd","date_formatted":"14 Dec 2026"}""")

        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val toolbar = standIn.await {
                // The toolbar is read inside onActivity, on the main thread, and handed out
                // through this local; while it is still null, await keeps trying.
                var found: Toolbar? = null
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.binding?.toolbar
                }
                found
            }!!
            scenario.onActivity { toolbar.menu.performIdentifierAction(1, 0) }
            var list: ListFragment? = null
            val row = standIn.await {
                scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }
                // Returning null while the fragment or its RecyclerView is not there yet makes
                // await try again instead of failing.
                val rows = list?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return@await null
                (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Invoice INV-7 has been paid" in texts(it) }
            }
            assertNotNull("requests ${standIn.server.requests}", row)
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/notifications") && "organization_id=10234" in it })
            assertTrue("14 Dec 2026" in texts(row!!))

            // The tap should start DetailsActivity, with "inv" mapped to the "invoices" entity and
            // the notification's entity_id passed as it is.
            scenario.onActivity { row.performClick() }
            val next = standIn.nextStarted()
            assertEquals(DetailsActivity::class.java.name, next?.component?.className)
            assertEquals("invoices", next?.getStringExtra("entity"))
            assertEquals("4410", next?.getStringExtra("entity_id"))
        }
    }

    @Test
    fun theHomeAnnouncementsTabListsTheAnnouncementsAndOpensTheirPage() {
        standIn.signInWithOrganization()
        // One stored record holds both announcements in an array; only the second is unread, so
        // the unread count expected below is 1.
        standIn.server.add("announcements", """{"announcements":[{"announcement_id":"31","sub_type":"event","title":"Billing webinar","description":"Learn usage billing","date_formatted":"20 Dec 2026","primary_cta_name":"Register","primary_cta_url":"https://example.com/webinar","is_unread":false},
            {"announcement_id":"32","sub_type":"admin","title":"New reports","is_unread":true}]}""")

        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val home = standIn.await {
                var found: HomeFragment? = null
                scenario.onActivity { activity -> found = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.binding != null } }
                found
            }!!
            // The tab shows the count of the unread ones.
            val badged = standIn.await { var visible: Boolean? = null; scenario.onActivity { visible = home.binding?.tabLayout?.getTabAt(1)?.badge?.isVisible?.takeIf { it } }; visible }
            assertEquals(standIn.server.requests.toString(), true, badged)
            assertEquals(1, standIn.app.getSharedPreferences("UserPrefs", 0).getInt("home_unread_announcement_count", 0))
            scenario.onActivity { home.binding!!.tabLayout.getTabAt(1)!!.select() }
            val row = standIn.await {
                // The announcements list is found by the tag home_tab_1 among the home's child
                // fragments, not in the activity's container.
                val list = home.childFragmentManager.findFragmentByTag("home_tab_1") as? ListFragment
                val rows = list?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return@await null
                (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Billing webinar" in texts(it) }
            }
            assertNotNull("requests ${standIn.server.requests}", row)
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/announcements") })
            assertTrue("Learn usage billing" in texts(row!!))

            // The first announcement's primary call-to-action is expected to open its URL through
            // an ACTION_VIEW intent.
            scenario.onActivity { row.findViewById<View>(R.id.announcement_cta).performClick() }
            val next = standIn.nextStarted()
            assertEquals(Intent.ACTION_VIEW, next?.action)
            assertEquals("https://example.com/webinar", next?.dataString)

            // Tapping the unread one marks it read (312): the server keeps it read, and the tab's unread count and badge go.
            var shown = emptyList<Any>()
            val unread = standIn.await {
                val rows = home.childFragmentManager.findFragmentByTag("home_tab_1")?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return@await null
                // Scrolling to the last item binds the unread second announcement, which may lie
                // below the first row; the texts seen are kept for the failure message.
                rows.scrollToPosition(rows.adapter!!.itemCount - 1)
                shown = (0 until rows.childCount).map { texts(rows.getChildAt(it)) }
                (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "New reports" in texts(it) }
            }
            assertNotNull("rows $shown", unread)
            scenario.onActivity { unread!!.performClick() }
            // Reads the server's stored record: index 1 of its announcements array is the one
            // tapped, and the wait ends only once is_unread is false.
            val read = standIn.await { standIn.server.records["announcements"]!!.values.first().getAsJsonArray("announcements")[1].asJsonObject.get("is_unread").asBoolean.takeIf { !it } }
            assertNotNull(standIn.server.requests.toString(), read)
            // takeIf on a hidden badge ends the wait only after the badge has gone.
            val unbadged = standIn.await { var gone: Boolean? = null; scenario.onActivity { gone = home.binding?.tabLayout?.getTabAt(1)?.badge?.isVisible?.takeIf { !it } }; gone }
            assertNotNull("the badge goes", unbadged)
            // The default of -1 tells a missing key apart from a stored 0.
            assertEquals(0, standIn.app.getSharedPreferences("UserPrefs", 0).getInt("home_unread_announcement_count", -1))
        }
    }
}
