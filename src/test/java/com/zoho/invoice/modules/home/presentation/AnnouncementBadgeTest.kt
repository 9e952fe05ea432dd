package com.zoho.invoice.modules.home.presentation

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** Home asks the server for the announcements, and the announcements tab's badge counts the unread ones. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementBadgeTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theAnnouncementsTabShowsTheUnreadCount() {
        standIn.signInWithOrganization()
        standIn.server.add("announcements", """{"announcements":[{"announcement_id":"a1","title":"New reports","is_unread":true},{"announcement_id":"a2","title":"Webinar","is_unread":false}]}""")
        val launch = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("is_app_launch", true)
        ActivityScenario.launch<MainNavigationActivity>(launch).use { scenario ->
            val badged = standIn.await {
                var visible: Boolean? = null
                scenario.onActivity { activity ->
                    val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                    visible = home?.binding?.tabLayout?.getTabAt(1)?.badge?.isVisible?.takeIf { it }
                }
                visible
            }
            assertEquals(standIn.server.requests.toString(), true, badged)
            assertEquals(1, standIn.app.getSharedPreferences("UserPrefs", 0).getInt("home_unread_announcement_count", 0))
        }
    }
}
