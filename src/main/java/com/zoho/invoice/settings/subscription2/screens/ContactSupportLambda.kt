@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts the contact support button with its original arguments on recomposition.
internal class ContactSupportLambda(@JvmField val onContactSupportClick: () -> Unit, @JvmField val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * Setting bit 1 on the captured flags forces the button to recompose; updateChangedFlags turns
     * the remembered "same"/"different" bits into the form expected on a restart.
     */
    override fun invoke(composer: Composer, flags: Int) { showContactSupportButton(onContactSupportClick, composer, updateChangedFlags(changed or 1)) }
}
