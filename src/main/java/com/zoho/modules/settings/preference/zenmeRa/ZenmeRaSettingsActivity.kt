/*
 * A Hilt entry-point activity whose whole UI is the Compose content that ZenmeRaSettingsContent
 * builds for it.
 */
package com.zoho.modules.settings.preference.zenmeRa

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the vendor portal settings screen (ZenmeRaSettingsContent). */
@AndroidEntryPoint
class ZenmeRaSettingsActivity : Hilt_ZenmeRaSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // ZenmeRaSettingsContent(this) returns a composable function value, which is invoked
            // here with the current composer.
            ZenmeRaSettingsContent(this).invoke(currentComposer, 0)
        }
    }
}
