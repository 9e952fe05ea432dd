/*
 * Wraps the select-address bar in a composable lambda. The billing and shipping verified flags
 * become the bar's selected flags, and the selection action is passed on as it is.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.detail.ui.AddressSelectionAction

object UseSelectedAddressLambda {
    operator fun invoke(
        billingAddressVerified: Boolean,
        shippingAddressVerified: Boolean,
        onUseSelectedAddress: AddressSelectionAction
    ): @Composable () -> Unit = {
        renderSelectAddressBar(
            isBillingAddressSelected = billingAddressVerified,
            isShippingAddressSelected = shippingAddressVerified,
            onUseSelectedAddress = onUseSelectedAddress
        )
    }
}
