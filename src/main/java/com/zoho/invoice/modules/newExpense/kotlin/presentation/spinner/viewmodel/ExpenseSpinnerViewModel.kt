/*
 * A view model that fills a pick-list screen with entries chosen by the spinner's entity key and
 * reports the title for that list. loadData switches on the entity key, collects the matching
 * repository flow in viewModelScope and sends each emission through handleResult into setEntries
 * or a callback object. getTitle reads the same key to pick a string resource. After an expense
 * account is created, it is appended to the current list and selected.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import android.content.Context
import androidx.compose.foundation.text.input.internal.DragOrSpinnerAction
import androidx.compose.foundation.text.input.internal.SwitchingFunction1A
import androidx.compose.foundation.text.input.internal.SwitchingFunction1B
import androidx.compose.foundation.text.input.internal.SwitchingFunction1D
import androidx.lifecycle.viewModelScope
import app.comparators.CurrencyComparator
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.core.util.AppConfig
import com.zoho.finance.util.FunctionCallback
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.db.entity.ExpenseAccountEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.expense.repository.ExpenseRepository
import spinner.SpinnerItem

@HiltViewModel
class ExpenseSpinnerViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val prefs: AppPreferences,
    val repository: ExpenseRepository
) : BaseSpinnerViewModel() {
    override fun loadData() {
        // The entity key decides which repository flow is collected. A null or unmatched key
        // launches nothing and leaves the list unchanged. Each call starts a new collector, and
        // collectLatest cancels handling of an emission once a newer one arrives.
        when (uiState.value.spinnerProps?.entity) {
            "exemptionSpinner" -> viewModelScope.launch {
                repository.getCustomFields().collectLatest {
                    // The result goes to a callback object built from this view model and a
                    // numeric argument, not to an inline lambda.
                    handleResult(it, FunctionCallback(this@ExpenseSpinnerViewModel, 1))
                }
            }

            "paidThroughAccounts" -> viewModelScope.launch {
                repository.getLinkedItems().collectLatest {
                    handleResult(it, DragOrSpinnerAction(this@ExpenseSpinnerViewModel, 1))
                }
            }

            "locations" -> viewModelScope.launch {
                repository.getLocations().collectLatest {
                    // A missing location id or name becomes an empty string, so every location
                    // still produces an entry.
                    handleResult(it) { locations -> setEntries(locations.map { location -> SpinnerListItem.Entry(location.location_id.orEmpty(), location.location_name.orEmpty()) }) }
                }
            }

            "currencies" -> viewModelScope.launch {
                repository.getCurrencies().collectLatest {
                    // Currencies are sorted before mapping. The label is the formatted name, or
                    // the currency code when the formatted name is null.
                    handleResult(it) { currencies -> setEntries(currencies.sortedWith(CurrencyComparator<Any>()).map { currency -> SpinnerListItem.Entry(currency.currencyId.orEmpty(), currency.currencyNameFormatted ?: currency.currencyCode.orEmpty()) }) }
                }
            }

            "taxesWithNonTaxable" -> viewModelScope.launch {
                repository.getTaxes().collectLatest {
                    // The extra non-taxable entry is placed ahead of the fetched taxes, and the
                    // combined list then passes through the deleted-tax filter in setTaxes.
                    handleResult(it) { taxes -> setTaxes(getAdditionalTaxes(this@ExpenseSpinnerViewModel) + taxes) }
                }
            }

            "taxes" -> viewModelScope.launch {
                repository.getTaxes().collectLatest {
                    handleResult(it, SwitchingFunction1D(this@ExpenseSpinnerViewModel, 1))
                }
            }

            "vatTreatmentSpinner" -> viewModelScope.launch {
                repository.getTaxTreatments().collectLatest {
                    // When a treatment has no formatted value, its raw value serves as both id and
                    // label.
                    handleResult(it) { treatments -> setEntries(treatments.map { treatment -> SpinnerListItem.Entry(treatment.value, treatment.valueFormatted ?: treatment.value) }) }
                }
            }

            "place_of_supply" -> viewModelScope.launch {
                repository.getPlacesOfSupply().collectLatest {
                    handleResult(it) { places -> setEntries(places.map { place -> SpinnerListItem.Entry(place.countryCode.orEmpty(), place.country.orEmpty()) }) }
                }
            }

            "expenseAccounts" -> viewModelScope.launch {
                repository.getAccounts().collectLatest {
                    handleResult(it, SwitchingFunction1B(this@ExpenseSpinnerViewModel, 3))
                }
            }

            "employees" -> viewModelScope.launch {
                repository.getEmployees().collectLatest {
                    handleResult(it, SwitchingFunction1A(this@ExpenseSpinnerViewModel, 2))
                }
            }

            "destination_of_supply", "source_of_supply" -> viewModelScope.launch {
                repository.getTaxExemptions().collectLatest {
                    // Both supply keys share the tax-exemption list. An exemption with no code
                    // shows its id as the label.
                    handleResult(it) { exemptions -> setEntries(exemptions.map { exemption -> SpinnerListItem.Entry(exemption.taxExemptionId, exemption.taxExemptionCode ?: exemption.taxExemptionId) }) }
                }
            }
        }
    }

    override fun getTitle(context: Context): String {
        // Both limit strings are resolved from app-version-dependent resource ids on every call,
        // whichever entity is shown.
        val maxTaxLimit = context.getString(repository.getTaxLimit(prefs.appVersion))
        val maxAttachmentLimit = context.getString(repository.getAttachmentLimit(prefs.appVersion))
        return when (uiState.value.spinnerProps?.entity) {
            "vatTreatmentSpinner" -> context.getString(R.string.zb_expense_tax_treatment, maxAttachmentLimit)
            "taxesWithNonTaxable" -> context.getString(R.string.zb_expense_tax, maxTaxLimit)
            "taxes" -> context.getString(R.string.zb_expense_tax, maxTaxLimit)
            "destination_of_supply" -> context.getString(R.string.destination_of_supply)
            "source_of_supply" -> context.getString(R.string.source_of_supply)
            "currencies" -> context.getString(R.string.currency)
            "locations" -> if (LocationKeyHelper.isLocationEnabled()) context.getString(R.string.zohoinvoice_location) else context.getString(R.string.zohoinvoice_bank_branch)
            "exemptionSpinner" -> context.getString(R.string.exemption_reason)
            "paidThroughAccounts" -> context.getString(R.string.paid_through)
            "place_of_supply" -> context.getString(R.string.place_of_supply)
            "expenseAccounts" -> context.getString(if (AppConfig.isBooksPackage) R.string.itemization_expense_account else R.string.zb_expense_category_label)
            "employees" -> context.getString(R.string.employee)
            else -> super.getTitle(context)
        }
    }

    fun addExpenseAccount(expenseAccountEntity: ExpenseAccountEntity) {
        viewModelScope.launch {
            // Each emitted result is checked by handleResult, and only its success path adds and
            // selects the account.
            repository.uploadReceipt(expenseAccountEntity).collectLatest { apiResult ->
                handleResult(apiResult) { onExpenseAccountAdded(expenseAccountEntity) }
            }
        }
    }

    /** Lists the taxes, leaving out deleted ones unless one is the current selection. */
    private fun setTaxes(taxes: List<TaxData>) {
        // Example: with selected id "7", a deleted tax "7" stays in the list while a deleted tax
        // "8" is dropped. This keeps the current choice visible.
        val selectedId = uiState.value.spinnerProps?.selectedEntry?.id
        setEntries(toTaxEntries(taxes.filter { !it.isDeleted || it.taxId == selectedId }))
    }

    /**
     * The label is the formatted tax name, or the plain name, or an empty string when both are
     * null.
     */
    fun toTaxEntries(taxes: List<TaxData>): List<SpinnerListItem> = taxes.map { tax ->
        SpinnerListItem.Entry(tax.taxId, tax.taxNameFormatted ?: tax.taxName.orEmpty())
    }

    fun toEntries(items: List<SpinnerItem>): List<SpinnerListItem> =
        items.map { SpinnerListItem.Entry(it.id(), it.name()) }

    /** The account created in the chart of accounts joins the list as the picked entry. */
    private fun onExpenseAccountAdded(account: ExpenseAccountEntity) {
        // setEntries runs before onEntrySelected, so the new entry is already in the list when it
        // is selected.
        val entry = SpinnerListItem.Entry(account.accountId, account.accountName)
        setEntries(uiState.value.spinnerList + entry)
        onEntrySelected(entry)
    }

    companion object {
        // Keeps the items whose id is not blank and not among the spinner's excluded ids
        @JvmStatic
        fun filterExcluded(
            model: ExpenseSpinnerViewModel,
            list: List<SpinnerItem>
        ): ArrayList<SpinnerItem> {
            val list1 = ArrayList<SpinnerItem>()
            list.forEach { obj ->
                if (obj.id().isNotBlank())
                    // A null excludedIds set is treated as empty. Example: ids "", "a" and "b"
                    // with "b" excluded yield only "a".
                    if (!(model.uiState.value.spinnerProps?.excludedIds
                            ?: setOf()).contains(obj.id())
                    )
                        list1.add(obj)
            }
            return list1
        }

        // Builds the extra non-taxable entry offered with the tax list
        @JvmStatic
        fun getAdditionalTaxes(model: ExpenseSpinnerViewModel): List<TaxData> {
            val list = ArrayList<TaxData>()
            // The label comes from a resource id that the repository picks by app version, so its
            // wording can differ between app versions.
            val string = model.context.getString(model.repository.getNonTaxableLabel(model.prefs.appVersion))
            // A fresh one-item list is built on each call, tagged "additionalTaxes" in its last
            // field.
            list.add(TaxData("Non-Taxable", "Non-Taxable", string, null, 0.0, null, "additionalTaxes"))
            return list
        }
    }
}
