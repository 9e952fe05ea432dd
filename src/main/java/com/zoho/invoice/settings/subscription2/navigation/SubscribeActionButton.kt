/*
 * Fills a top-bar actions slot with the contact-support button, handing it the given click
 * callback; the RowScope argument is unused.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zoho.invoice.settings.subscription2.screens.showContactSupportButton

class SubscribeActionButton(private val onContactSupportClick: () -> Unit) {
    @Composable
    operator fun invoke(RowScope: RowScope) {
        showContactSupportButton(onContactSupportClick)
    }
}
