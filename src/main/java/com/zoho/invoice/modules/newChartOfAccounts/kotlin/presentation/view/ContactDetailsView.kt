package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.ui.focus.FocusRequester

/** The account form's focus holders: a pick returns the focus to the field it was made on. */
class ContactDetailsView {
    val accountTypeRequester = FocusRequester()
    val parentAccountRequester = FocusRequester()
}
