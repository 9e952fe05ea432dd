package com.zoho.invoice.ui.voiceInput

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp

/**
 * The voice invoice screen opens as the settings' voice card opens it: its view model comes from the injection graph and
 * its screen is drawn. This machine has no speech recognizer, so listening reports that and nothing is heard.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VoiceInputTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun theVoiceScreenOpensWithItsInjectedViewModel() {
        standIn.signInWithOrganization()
        // The extras SettingsFragment.startVoiceInvoiceCreation passes.
        val intent = Intent(standIn.app, VoiceInputActivity::class.java)
            .putExtra("voice_input_launch_mode", VoiceInputLaunchMode.CREATE_INVOICE.encodedValue()).putExtra("voice_input_fresh_session", false)
        ActivityScenario.launch<VoiceInputActivity>(intent).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), standIn.await { screen.allTexts().takeIf { it.isNotEmpty() } })
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
        }
    }
}
