/*
 * Runs one of five click actions picked by the type code, casting the untyped target to the class
 * that case expects, so a mismatched target throws ClassCastException on click. The cases run a
 * task form action, open a retainer invoice's details, show the tax ID, enable date and time
 * pickers, and reset a subscription's plan selection.
 */
package com.zoho.invoice.handler.dialog

import android.content.Intent
import android.view.View
import com.zoho.finance.module.task.creation.ui.TaskFormAction
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.util.DialogUtils
import app.errors.AssociateIrnBottomSheet
import app.base.fragments.TaxSettingsFragment
import modules.subscription.create.EditSubscriptionFragment

class DetailsActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as TaskFormAction).invoke()
                AnalyticsTracker.trackEvent("Share_us", "Grow_Plan_Banner")
            }
            1 -> {
                (target as PaymentSubDetailsFragment).apply {
                    val intent = Intent(activity, DetailsActivity::class.java).apply{
                        putExtra("entity", "retainer_invoices")
                        // When paymentDetails is null, the extra is still put, with a null value.
                        putExtra("entity_id", paymentDetails?.retainerinvoiceid)
                    }
                    activityLauncher.launch(intent)
                }
            }
            2 -> {
                (target as TaxSettingsFragment).apply {
                    val taxId = mPresenter.getTaxId()
                    // A blank ID, whether empty or only whitespace, shows no dialog.
                    if(taxId.isNotBlank()) {
                        DialogUtils.showMessageDialog(mActivity, taxId)
                    }
                }
            }
            3 -> {
                (target as AssociateIrnBottomSheet).setDateTimePickersEnabled(true)
            }
            else -> {
                (target as EditSubscriptionFragment).apply {
                    editState.apply {
                        // Deselect the currently selected plan before clearing the selection
                        val selected = getPlans().find {
                            // Matching is by code, not by identity. With no selected plan the key
                            // is null, so only a plan whose code is also null would match.
                            it.code == selectedPlan?.code
                        }
                        selected?.isSelected = false
                        lineItemList.clear()
                        selectedPlan = null
                    }
                    // After the state is cleared, the plan selector is shown and the fee summary
                    // and addons are hidden, so no data from the old plan stays visible.
                    showPlanSelector()
                    contentBinding?.setupFeeSummaryLayout?.visibility = View.GONE
                    binding?.addonsRootView?.root?.visibility = View.GONE
                    binding?.planSelectorLayout?.root?.visibility = View.VISIBLE
                }
            }
        }
    }

}
