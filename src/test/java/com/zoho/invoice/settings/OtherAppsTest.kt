package com.zoho.invoice.settings

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** The settings home's "other apps" banner card opens the settings host (BaseSettingsActivity), which shows the other-apps listing for this app. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OtherAppsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun otherAppsCardOpensTheOtherAppsListingForThisApp() {
        standIn.signInWithOrganization()
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("has_full_settings_access", true).commit()
        val host = ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "settings")).use { scenario ->
            val card = standIn.await {
                var found: android.view.View? = null
                scenario.onActivity { a ->
                    val settings = a.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.view != null }
                    val pages = settings?.binding?.settingsViewPager?.getChildAt(0) as? RecyclerView
                    found = pages?.findViewHolderForAdapterPosition(0)?.itemView
                }
                found
            }
            assertNotNull("the settings home shows the other-apps card", card)
            scenario.onActivity { card!!.performClick() }
            standIn.nextStarted()
        }
        assertEquals(BaseSettingsActivity::class.java.name, host?.component?.className)
        ActivityScenario.launch<BaseSettingsActivity>(host).use { scenario ->
            val shown = standIn.await {
                var text: String? = null
                scenario.onActivity { a -> text = (a.supportFragmentManager.findFragmentByTag("zohoOtherAppsFragment")?.view as? TextView)?.text?.toString() }
                text
            }
            assertEquals(standIn.app.packageName, shown)
        }
    }
}
