// updateChangedFlags is a published internal of the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Defers a call to receiver.showDemoSignupOrContent and keeps proceed as its trailing composable
 * lambda.
 */
class ContactAddressBSProceedContent(
    val receiver: ContactAddressBS,
    val proceed: @Composable () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The low bit of the stored changedFlags forces execution, and the incoming p2 is ignored.
        receiver.showDemoSignupOrContent(p1, updateChangedFlags(changedFlags or 1), proceed)
    }
}
