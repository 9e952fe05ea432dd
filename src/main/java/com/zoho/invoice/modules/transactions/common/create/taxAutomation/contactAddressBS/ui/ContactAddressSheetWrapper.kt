/*
 * Adapts ContactAddressBS.showDemoSignupOrContent into a composable function type, letting the
 * sheet choose between its demo signup view and the supplied content.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable

internal class ContactAddressSheetWrapper(
    private val sheet: ContactAddressBS,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        sheet.showDemoSignupOrContent(
            content = {
                content()
            }
        )
    }
}
