package com.zoho.invoice.launcher

import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** The program's start: signed out, it asks for the sign-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun signedOutStartAsksForSignIn() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val next = standIn.nextStarted()!!
            assertEquals(GSFragmentActivity::class.java.name, next.component?.className)
            assertTrue(next.getBooleanExtra("is_login", false))
        }
    }
}
