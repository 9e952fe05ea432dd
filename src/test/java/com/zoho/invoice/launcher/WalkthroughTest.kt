package com.zoho.invoice.launcher

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager.widget.ViewPager
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.signInScreen

/** Signed out, the sign-in screen shows the walkthrough (five pages, each with its picture, title and description) over sign in and sign up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalkthroughTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun swipingTheWalkthroughShowsEachPage() {
        // A later signed-out start: the install referrer was tracked at the first one, so the sign-in views show at once.
        standIn.app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_install_referrer_tracked", true).commit()
        val signIn = standIn.signInScreen()
        ActivityScenario.launch<GSFragmentActivity>(signIn).use { scenario ->
            fun shownTitle(): String? {
                var title: String? = null
                scenario.onActivity { activity ->
                    val pager = activity.findViewById<ViewPager>(R.id.pager)
                    title = activity.supportFragmentManager.fragments.filterIsInstance<WalkthroughPageFragment>()
                        .firstOrNull { it.requireArguments().getInt("page") == pager.currentItem }?.view?.findViewById<TextView>(R.id.title)?.text?.toString()
                }
                return title
            }
            assertEquals(standIn.app.getString(R.string.welcomepage_first_title), standIn.await { shownTitle() })
            // Below it: sign in and sign up; the other apps' demo, help and support links are not offered here (they'd do nothing).
            scenario.onActivity { activity ->
                assertEquals(listOf(true, true, false, false, false), listOf(R.id.login, R.id.signup, R.id.demo_mode_btn, R.id.help_btn, R.id.contact_support)
                    .map { activity.findViewById<android.view.View>(it).isShown })
            }
            var pages = 0
            scenario.onActivity { activity ->
                val pager = activity.findViewById<ViewPager>(R.id.pager)
                pages = pager.adapter!!.count
                pager.currentItem = 2
            }
            assertEquals(5, pages)
            assertEquals(standIn.app.getString(R.string.welcomepage_third_title), standIn.await { shownTitle()?.takeIf { it != standIn.app.getString(R.string.welcomepage_first_title) } })
            scenario.onActivity { activity ->
                val page = activity.supportFragmentManager.fragments.filterIsInstance<WalkthroughPageFragment>().first { it.requireArguments().getInt("page") == 2 }
                assertEquals(activity.getString(R.string.welcomepage_third_description), page.requireView().findViewById<TextView>(R.id.description).text.toString())
            }
        }
    }
}
