package com.zoho.modules.settings.preference.zenmeRa.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.zoho.modules.settings.preference.vendorPortal.ui.ZenmeRaSettingsTitle

/** The vendor portal settings screen: its title bar, whose back arrow runs [onBack]. */
@Composable
fun zenmeRaScreen(modifier: Modifier?, onBack: () -> Unit) {
    Column(modifier ?: Modifier) {
        ZenmeRaSettingsTitle(onBack).invoke(currentComposer, 0)
    }
}
