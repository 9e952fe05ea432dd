/*
 * Wraps SettingDescription as a composable lambda. The incoming `changed` argument is ignored; the
 * stored flags, with their lowest bit set, go through updateChangedFlags instead.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DescriptionContent(private val description: String, private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SettingDescription(description, composer, updateChangedFlags(changedFlags or 1))
    }
}
