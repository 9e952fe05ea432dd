/*
 * Click listener serving several unrelated screens, where type picks both the action and the class
 * the page is cast to. Type 0 opens tax override from an ExpenseFragment, 1 opens an attachment
 * picker on an OrganizationProfileFragment, and 2 hides the overlay of a
 * CreateManualJournalsActivity. Type 3 shows the income/expense chart filter, 4 hides advanced
 * search, and any other value opens the dashboard pane. A page that does not match its type throws
 * ClassCastException at the cast.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import androidx.core.os.bundleOf
import app.banner.BusinessDashboardFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity
import app.dashboard.widgets.IncomeExpenseChartController
import app.editor.Destination
import app.editor.getExpenseNavigator
import modules.dashboard.presentation.ChartFilterBottomSheet
import app.navigation.ModuleNavigator
import search.SearchFragment

class ExpenseMenuClickListener(val page: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (page as ExpenseFragment).apply {
                    val state = viewModel.uiState.value
                    // Toolbar colour, currency and tax breakdown are read at click time, so the
                    // override screen starts from current values.
                    page.getExpenseNavigator().navigate(
                        Destination.EditorDestination.TaxOverrideDestination,
                        bundleOf(
                            "toolbar_color_res" to toolbarColorRes,
                            "currency" to state.currency,
                            "taxBreakdown" to state.calcResult.taxBreakdown,
                        )
                    )
                }
            }

            3 -> {
                with(page as IncomeExpenseChartController) {
                    AnalyticsTracker.trackEvent(
                        "inc_exp_filter_change",
                        "new_dashboard"
                    )
                    ChartFilterBottomSheet.ChartFilterBottomSheetBuilder.newInstance(
                        1,
                        view!!.tag.toString()
                    )
                        .show(
                            fragment.childFragmentManager,
                            "incomeExpenseFilterBottomSheetFragment"
                        )
                }
            }

            4 -> {
                (page as SearchFragment)
                    .hideAdvanceSearch()
            }

            2 -> {
                (page as CreateManualJournalsActivity).apply {
                    setOverlayVisible(false)
                }
            }

            1 -> {
                (page as OrganizationProfileFragment)
                    .apply {
                        // The handler is initialised first; if it is still null afterwards, the
                        // safe call skips opening the picker.
                        initAttachmentHandler()
                        attachmentHandler?.openAttachmentPicker()
                    }
            }

            else -> {
                ModuleNavigator.openModuleInPane(null, "dashboard", page as BusinessDashboardFragment)
            }
        }
    }
}
