/*
 * A shared click listener that picks its action from kind and casts target to match. Kind 1
 * returns the checked unbilled item ids to the parent fragment and closes the dialog. Kind 2 opens
 * task creation for the current project. Kind 3 reloads MRR data for the card's period. Any other
 * kind toggles the subscription details section. A kind paired with the wrong target type throws
 * ClassCastException on click.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zoho.invoice.ui.CreateTaskActivity
import com.zoho.invoice.ui.TaskListActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.modules.transactions.common.create.handlers.UnbilledItemsFragment
import dashboard.chart.SummaryChartCard
import app.dialogs3.SubscriptionOtherDetailsFragment
import dialog.BundleKeys

class ExpenseActionClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val fragment = target as UnbilledItemsFragment
                with(fragment) {
                    val bundle = Bundle()
                    // Bundle accepts a null list, so a missing list fragment or adapter sends null
                    // ids rather than failing.
                    bundle.putStringArrayList("selected_entity_ids", listFragment?.mAdapter?.checkedIds)
                    bundle.putString("entity", entity)
                    // The parent must have registered a listener for "unbilled_items" to receive
                    // these ids. Any other key would deliver nothing.
                    parentFragmentManager.setFragmentResult("unbilled_items", bundle)
                    // The dismissal happens only after the result is set, so the ids are queued
                    // before the dialog goes away.
                    dismiss()
                }
            }

            2 -> {
                val fragment = target as TaskListActivity
                with(fragment) {
                    val intent = Intent(this, CreateTaskActivity::class.java)
                    intent.putExtra("project_id", projectDetails.project_id)
                    intent.putExtra("projectName", projectDetails.project_name)
                    intent.putExtra("currencyCode", projectDetails.currencyCode)
                    intent.putExtra(BundleKeys.BILLING_TYPE, projectDetails.billing_type)
                    intent.putExtra("budgetType", projectDetails.budgetType_value)
                    intent.putExtra("fromTimesheetEntries", true)
                    intent.putExtra("isFromProjectCreation", false)
                    // The result comes back to the activity's onActivityResult under request code
                    // 2, and the result handling there must check for that code.
                    startActivityForResult(intent, 2)
                }
            }

            3 -> {
                val fragment = target as SummaryChartCard
                // Reads the card's current period and sends it unchanged to the MRR reload.
                val type = fragment.period
                fragment.period = type
                fragment.viewModel.getMRR(type, true)
            }

            else -> {
                val fragment = target as SubscriptionOtherDetailsFragment
                FabAnimationUtil.toggleExpand(
                    fragment.binding?.subscriptionDetailsContainer,
                    fragment.binding?.detailsIcon,
                    fragment.mActivity
                )
            }
        }
    }
}
