/*
 * A Hilt entry-point activity that hands its whole Compose UI to SenderEmailPreferenceContent,
 * built with this activity.
 */
package com.zoho.modules.settings.senderEmailPreference

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the sender email preference screens (SenderEmailPreferenceContent); back closes it. */
@AndroidEntryPoint
class SenderEmailPreferenceActivity : Hilt_SenderEmailPreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The content is a composable function value, invoked inside setContent with the
            // current composer so that it joins this composition.
            SenderEmailPreferenceContent(this).invoke(currentComposer, 0)
        }
    }
}
