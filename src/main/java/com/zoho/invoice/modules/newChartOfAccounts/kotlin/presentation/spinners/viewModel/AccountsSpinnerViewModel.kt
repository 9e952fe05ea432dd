/*
 * Feeds the account form's pick-list sheet. loadData chooses a repository flow by the spinner
 * props' entity and turns each result into list entries. getTitle chooses the sheet's heading by
 * the same entity. accountType is read only when loadData builds the parent-account flow, so a
 * later change does not fetch again.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel

import accounts.ChartOfAccountDetails
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.repository.CreateAccountRepository
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The account form's pick-lists: the account types ("account_type_spinner"), or the accounts of [accountType] ("parent_account_spinner"). */
@HiltViewModel
class AccountsSpinnerViewModel @Inject constructor(private val repository: CreateAccountRepository) : BaseSpinnerViewModel() {

    /**
     * Empty until the fragment copies the props' account name in. The parent list is fetched with
     * whatever value this holds when loadData runs.
     */
    var accountType: String = ""

    override fun loadData() {
        // Any other entity, or null props, returns before a coroutine starts, so no entries are
        // ever set.
        val accounts = when (uiState.value.spinnerProps?.entity) {
            "account_type_spinner" -> repository.fetchAccountTypes()
            "parent_account_spinner" -> repository.getSubAccounts(accountType)
            else -> return
        }
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives.
            accounts.collectLatest {
                // Each account becomes an entry keyed by its id. The label is the formatted name,
                // else the raw name, else empty; for example, a null formattedName and a name of
                // "Rent" gives "Rent".
                handleResult(it) { list -> setEntries(list.map { a: ChartOfAccountDetails -> SpinnerListItem.Entry(a.id, a.formattedName ?: a.name.orEmpty()) }) }
            }
        }
    }

    /**
     * Entities other than the two known ones fall back to the base title.
     */
    override fun getTitle(context: Context): String = when (uiState.value.spinnerProps?.entity) {
        "account_type_spinner" -> context.getString(R.string.zb_select_account_type)
        "parent_account_spinner" -> context.getString(R.string.zb_select_parent_account)
        else -> super.getTitle(context)
    }
}
