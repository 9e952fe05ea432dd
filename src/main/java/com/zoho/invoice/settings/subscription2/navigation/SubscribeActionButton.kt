package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.invoice.settings.subscription2.screens.BaseListFragment

/**
 * Top-bar action slot for the home page; it only ever renders the contact-support button, and the
 * row scope and changed flags it receives are ignored.
 */
class SubscribeActionButton(private val onContactSupportClick: () -> Unit) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(RowScope: RowScope, composer: Composer?, p1: Int) {
        BaseListFragment.showContactSupportButton(onContactSupportClick, composer, 0)
    }
}
