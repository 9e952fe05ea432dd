package com.zoho.invoice.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager.widget.ViewPager
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import testing.StandInApp
import testing.onScreen
import testing.signInScreen

/** Signed out, the sign-in screen shows the walkthrough (five pages, each with its picture, title and description) over sign in and sign up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalkthroughTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** A finger drawn leftwards across [pager]'s middle, as a user swipes to the next page. */
    private fun swipeLeft(pager: ViewPager) {
        val at = IntArray(2).also(pager::getLocationInWindow); val y = at[1] + pager.height / 2f; val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 0.4f, MotionEvent.ACTION_UP to 0.2f).forEachIndexed { i, (action, x) ->
            pager.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, action, at[0] + pager.width * x, y, 0))
        }
        // The page settles in the frames a device draws after the finger lifts (Robolectric draws none by itself).
        val frame = Canvas(Bitmap.createBitmap(pager.rootView.width, pager.rootView.height, Bitmap.Config.ARGB_8888))
        repeat(50) { pager.rootView.draw(frame); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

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
            // Each page, swiped to from the one before (a finger drawn leftwards across the pager), shows its title and description whole.
            val titles = listOf(R.string.welcomepage_first_title, R.string.welcomepage_second_title, R.string.welcomepage_third_title, R.string.welcomepage_fourth_title, R.string.welcomepage_fifth_title)
            val descriptions = listOf(R.string.welcomepage_first_description, R.string.welcomepage_second_description, R.string.welcomepage_third_description, R.string.welcomepage_fourth_description, R.string.welcomepage_fifth_description)
            titles.indices.forEach { page ->
                if (page > 0) scenario.onActivity { swipeLeft(it.findViewById(R.id.pager)) }
                assertEquals(standIn.app.getString(titles[page]), standIn.await { shownTitle()?.takeIf { it == standIn.app.getString(titles[page]) } })
                scenario.onActivity { activity ->
                    val view = activity.supportFragmentManager.fragments.filterIsInstance<WalkthroughPageFragment>().first { it.requireArguments().getInt("page") == page }.requireView()
                    val shown = listOf(R.id.title, R.id.description).map { view.findViewById<TextView>(it) }
                    assertEquals(listOf(activity.getString(titles[page]) to true, activity.getString(descriptions[page]) to true), shown.map { it.text.toString() to onScreen(it) })
                }
            }
        }
    }
}
