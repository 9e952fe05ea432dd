/*
 * Returns a composable lambda that, when composed, asks the bottom sheet to stop dragging on the
 * given view.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.view.View
import androidx.compose.runtime.Composable

object ContactAddressViewLambda {
    operator fun invoke(contactAddressBS: ContactAddressBS, view: View): @Composable () -> Unit = {
        contactAddressBS.disableBottomSheetDragging(view)
    }
}
