/*
 * Wraps a click callback so that, when composed, it shows an EmailDeliveryMethodRow that invokes
 * the callback on tap.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.creation.ui.NavigationActionLambda

class ButtonContent(private val onEmailDeliveryMethodClick: NavigationActionLambda) {

    @Composable
    operator fun invoke() {
        EmailDeliveryMethodRow { onEmailDeliveryMethodClick() }
    }
}
