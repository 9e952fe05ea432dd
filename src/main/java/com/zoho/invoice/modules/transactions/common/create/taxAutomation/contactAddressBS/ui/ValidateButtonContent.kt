// updateChangedFlags is a published internal of the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActionLambda

/**
 * Defers a call to renderValidateButton, keeping isValid and the click lambda together with the
 * caller's changed flags.
 */
class ValidateButtonContent(
    val isValid: Boolean,
    val onValidateClick: CreateAccountActionLambda,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the low bit forces the button to compose, and the stored changedFlags are used
        // in place of the p2 passed at invocation.
        renderValidateButton(isValid, onValidateClick, p1, updateChangedFlags(changedFlags or 1))
    }
}
