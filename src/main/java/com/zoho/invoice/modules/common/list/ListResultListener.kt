/*
 * Routes fragment results to one of four owner screens, chosen by kind, and casts owner to that
 * screen's type. For the list screen, the bundle's keys decide the action. For the expense screen,
 * the request key is mapped to a view-model action. The details screen starts invoice creation,
 * and the tax screen saves. The private getSerializableCompat helper reads the typed extras on
 * every API level.
 */
package com.zoho.invoice.modules.common.list

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.zsm.BuildConfig
import app.tax.settings.CreateTaxFragment
import app.navigation.ModuleNavigator
import expense.ExpenseAction
import dialog.BundleKeys
import entity.EntityUtils
import statement.ContactStatementFragment
import java.io.Serializable
import java.math.BigDecimal

// kind selects the screen this listener serves: 0 list, 1 expense, 2 details, anything else tax creation.
class ListResultListener(private val owner: BaseFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // owner must have the type that kind selects, or the cast throws a ClassCastException.
        when (kind) {
            0 -> {
                (owner as ListFragment).run {
                    // The conditions are checked in order and only the first true one runs. For
                    // example, a bundle holding both the e-way bill key and FILTER_KEY only
                    // applies the e-way bill filter.
                    when {
                        bundle.containsKey("eWayBillFilterDetails") -> {
                            mListPresenter.eWayBillsFilterValues = bundle.getSerializableCompat<EWayBillFilterDetails>("eWayBillFilterDetails")
                            // Joins period, type and status with ", " as the analytics filter
                            // name; for example, values A, B and C give "A, B, C".
                            val filterName = mListPresenter.eWayBillsFilterValues?.transactionPeriodValue + ", " + mListPresenter.eWayBillsFilterValues?.transactionTypeValue + ", " + mListPresenter.eWayBillsFilterValues?.transactionStatusValue
                            AnalyticsTracker.trackEventWithAttributes("filter_change", EntityUtils.getAnalyticsGroup(mListPresenter.entity), hashMapOf("filter_name" to filterName))
                            // Position 0 is applied after the e-way bill values are stored on the
                            // presenter.
                            applyFilterPosition(0)
                        }
                        bundle.containsKey(BundleKeys.FILTER_KEY) -> {
                            val defaultFilterValue = bundle.getSerializableCompat<Pair<String, String>>(BundleKeys.FILTER_KEY)

                            defaultFilterValue?.let { filter ->
                                var isFilterUpdated = false
                                if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
                                    // Select every predefined filter position whose value matches the chosen filter.
                                    for (position in 1..4) {
                                        // Only the filter value (second) is compared, never the
                                        // label. The loop does not break, so several matching
                                        // positions are each applied in turn. A null default
                                        // filter never matches.
                                        if (filter.second == EntityUtils.getFilterOrDefault(mActivity, position, mListPresenter.entity)?.second) {
                                            applyFilterPosition(position)
                                            isFilterUpdated = true
                                        }
                                    }
                                } else {
                                    // In the invoice app the chosen label is shown with its clear
                                    // icon. isFilterUpdated stays false here, so the custom-filter
                                    // block below always runs for this app.
                                    binding?.filterBar?.filterValue?.text = filter.first
                                    binding?.filterBar?.clearIcon?.visibility = View.VISIBLE
                                }

                                // When no predefined position matched, the presenter stores the
                                // filter as custom and selects the last slot. That slot is 5 in
                                // the invoice app and 4 otherwise; for example, an unmatched
                                // filter in another app selects 4.
                                if (!isFilterUpdated) {
                                    mListPresenter.updateSelectedFilter(filter)
                                    applyFilterPosition(if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") 5 else 4)
                                }
                            }
                        }
                        // Only the presence of view_type matters; its value is never read.
                        bundle.containsKey("view_type") -> mListPresenter.startAsyncQuery()
                        bundle.containsKey("contact_statement_fragment") -> {
                            // The customer comes under CONTACT_KEY (CustomerContactOptionsListener);
                            // a missing one leaves contact_id null and the statement still opens.
                            val customersList = bundle[BundleKeys.CONTACT_KEY] as? CustomersList
                            val args = Bundle()
                            args.putString("contact_id", customersList?.contact_id)
                            args.putString(BundleKeys.CONTACT_TYPE_KEY, "customer")

                            val statementDialogFragment = ContactStatementFragment().apply {
                                arguments = args
                            }
                            // The statement opens on the list's child fragment manager under its
                            // own tag.
                            statementDialogFragment.show(childFragmentManager, "contact_statement_fragment")
                        }
                        bundle.containsKey("list_sort_detials") -> {
                            // The new sort details are set before sortList runs, so the sort uses
                            // them. The icon is updated last to show the new order.
                            mListPresenter.updateSortDetails(bundle.getSerializableCompat<ListSortDetails>("list_sort_detials"))
                            mListPresenter.sortList()
                            AnalyticsTracker.trackEvent("sort", EntityUtils.getAnalyticsGroup(mListPresenter.entity))
                            updateSortIcon()
                        }
                        // A row's actions changed its record (status, delete): the list is read again.
                        bundle.getBoolean("refresh_list") -> refreshOrShowOffline()
                        // The extras bundle tells the navigator that uploaded bills open under the
                        // bills module.
                        bundle.getString("entity") == "uploaded_bills" -> {
                            val intent = Bundle().apply {
                                putString("entity", "uploaded_bills")
                                putString("parent_module", "bills")
                            }
                            ModuleNavigator.openModuleInPane(intent, "uploaded_bills", mActivity)
                        }
                    }
                }
            }
            1 -> {
                (owner as ExpenseFragment).run {
                    // Here the request key, not the bundle's contents, decides the action.
                    when (requestKey) {
                        "exchangeRateEditor" -> {
                            bundle.getString("exchangeRate")?.let {
                                // A rate that is not a number falls back to 1; for example, "abc"
                                // gives 1 and "82.5" gives 82.5. A missing key dispatches nothing.
                                viewModel.dispatch(ExpenseAction.ExchangeRate(ExchangeRateData(exchangeRate = it.toBigDecimalOrNull() ?: BigDecimal.ONE)))
                            }
                        }
                        "InputTelveDorFragment" -> {
                            // A result without itc_eligibility is treated as "eligible".
                            viewModel.dispatch(ExpenseAction.ItcEligibility(bundle.getString("itc_eligibility", "eligible")))
                        }
                        "expenseSpinner" -> {
                            bundle.getSerializableCompat<SpinnerProps>("expenseSpinnerProps")?.let {
                                viewModel.dispatch(ExpenseAction.SpinnerSelected(it.selectedEntry, it.entity))
                            }
                        }
                        "expenseLineItemFragment" -> {
                            viewModel.dispatch(ExpenseAction.LineItemOpened)
                            // These listeners are registered only once a line item opens. They are
                            // tied to the view's lifecycle, so they are removed when the view is
                            // destroyed. The common spinner key uses spinnerListener instead of
                            // resultListener.
                            mActivity.supportFragmentManager.setFragmentResultListener("expenseSpinner", viewLifecycleOwner, resultListener)
                            mActivity.supportFragmentManager.setFragmentResultListener("reporting_tags", viewLifecycleOwner, resultListener)
                            mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, spinnerListener)
                            mActivity.supportFragmentManager.setFragmentResultListener("auto_complete_spinner", viewLifecycleOwner, resultListener)
                        }
                        "taxOverrideFragment" -> {
                            // A missing breakdown dispatches nothing, which leaves the view
                            // model's tax data unchanged.
                            bundle.getSerializableCompat<ArrayList<HashMap<String, String?>>>("taxBreakdown")?.let {
                                viewModel.dispatch(ExpenseAction.TaxBreakdown(it))
                            }
                        }
                        "reporting_tags" -> {
                            bundle.getSerializableCompat<TelriFenProps>("reporting_tags_props")?.let {
                                viewModel.dispatch(ExpenseAction.TelriFen(it.selectedTelriFen))
                            }
                        }
                        "auto_complete_spinner" -> {
                            bundle.getSerializableCompat<AutoCompleteProps>("auto_complete_props")?.let {
                                viewModel.dispatch(ExpenseAction.AutoCompleteSelected(it.entity, it.selectedResult))
                            }
                        }
                    }
                }
            }
            2 -> {
                (owner as DetailsFragment).run {
                    // The base arguments are copied into a fresh bundle so they can be extended
                    // without changing the source.
                    val extras = getBaseArguments(false, null)
                    val creationBundle = Bundle()
                    creationBundle.putAll(extras)
                    // Any billing type other than "entire", including a missing key, turns on
                    // progress invoicing. In that case every result entry is merged in,
                    // overwriting base arguments that have the same key.
                    if (bundle.getString("progress_billing_type") != "entire") {
                        creationBundle.putBoolean("is_progress_invoice_enabled", true)
                        creationBundle.putAll(bundle)
                    }
                    launchModuleActivity(creationBundle, "invoices", 68)
                }
            }
            else -> {
                (owner as CreateTaxFragment).run {
                    // Both draft-update flags default to false when the result omits them.
                    val updateDraftInvoice = bundle.getBoolean("update_draft_invoice", false)
                    val updateDraftSo = bundle.getBoolean("update_draft_so", false)
                    saveTax(updateDraftInvoice, updateDraftSo)
                }
            }
        }
    }
}

// Reads a Serializable extra with the typed API on Android 13+ and the legacy lookup below it.
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload needs T's class, which is why T is reified.
        getSerializable(key, T::class.java)
    } else {
        // Below Android 13 the safe cast returns null for a value of the wrong type instead of
        // throwing.
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
