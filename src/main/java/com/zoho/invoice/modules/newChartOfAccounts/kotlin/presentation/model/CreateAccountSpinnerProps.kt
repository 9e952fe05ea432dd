package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model

import java.io.Serializable

/** What the parent account pick-list is opened with (argument "create_account_spinner_props"): the account type it lists. */
data class CreateAccountSpinnerProps(val accountName: String) : Serializable
