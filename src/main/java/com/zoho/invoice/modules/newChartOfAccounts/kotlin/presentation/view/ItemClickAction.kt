package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/** A tap on a pick field of the account form: the entry it shows now, which the pick-list preselects. */
sealed class ItemClickAction {
    data class AccountTypeClick(val selectedEntry: SpinnerListItem.Entry?) : ItemClickAction()

    /** [accountName]: the name of the account type whose accounts the parent list offers. */
    data class ParentAccountClick(val selectedEntry: SpinnerListItem.Entry?, val accountName: String) : ItemClickAction()
}
