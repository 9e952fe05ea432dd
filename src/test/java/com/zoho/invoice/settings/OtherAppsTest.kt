/*
 * Walks from the signed-in settings home to the other-apps card, checks that its title and
 * description can be read where the card is drawn, taps it, and then launches the screen it
 * started on its own. fromSettings hands the block the opened settings scenario and fragment, and
 * host is then the intent that the card's click started. Native graphics mode is on so that the
 * drawing checks scrollTo and legible have real layout to measure.
 */
package com.zoho.invoice.settings

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.zoho.zsm.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromSettings
import testing.legible
import testing.scrollTo
import testing.organizationOnServer

/** The settings home's "other apps" banner card opens the settings host (BaseSettingsActivity), which shows the other-apps listing for this app. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OtherAppsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun otherAppsCardOpensTheOtherAppsListingForThisApp() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access")
        val host = standIn.fromSettings { scenario, settings ->
            val card = standIn.await { (settings.binding?.settingsViewPager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
            // The card is the first adapter item of the view pager's first page, a RecyclerView.
            // If it never binds, await ends with null and this assertion reports it.
            assertNotNull("the settings home shows the other-apps card", card)
            // Its title and description read on the card, scrolled to where it is drawn.
            assertTrue(scrollTo(settings.view!!.findViewById(R.id.root_layout), card!!))
            assertTrue(legible(card.findViewById(R.id.tv_banner_title)) && legible(card.findViewById(R.id.tv_banner_description)))
            // The click runs through onActivity on the activity's thread. card is already known to
            // be non-null from the assertion above.
            scenario.onActivity { card!!.performClick() }
            standIn.nextStarted()
        }
        assertEquals(BaseSettingsActivity::class.java.name, host?.component?.className)
        ActivityScenario.launch<BaseSettingsActivity>(host).use { scenario ->
            val shown = standIn.await {
                var text: String? = null
                // The listing fragment is found by its tag, and its root view is read as a
                // TextView. Any other view type or a missing fragment gives null, so await keeps
                // polling.
                scenario.onActivity { a -> text = (a.supportFragmentManager.findFragmentByTag("zohoOtherAppsFragment")?.view as? TextView)?.text?.toString() }
                text
            }
            // The shown text is compared with this app's package name, which ties the listing to
            // the app that is running.
            assertEquals(standIn.app.packageName, shown)
        }
    }
}
