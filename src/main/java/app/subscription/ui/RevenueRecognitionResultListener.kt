/*
 * Applies a revenue recognition result bundle to either the selected plan or an add-on, then
 * refreshes the matching revenue section. For a plan it updates the plan held in editState. For an
 * add-on it updates the matching line item and stores it in addonRef, or builds a new Addon when
 * none was passed. The UI step picks the dialog's section for add-ons or the content binding's
 * section for plans. It shows the rule name, hides the service date rows and shows the allocation
 * row only when a mode is set and allocation is enabled.
 */
package app.subscription.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import app.databinding.EditFormBinding
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.Addon

class RevenueRecognitionResultListener (
    val isAddon : Boolean,
    val fragment : EditSubscriptionFragment,
    val addon : Addon?,
    val addonRef : Ref.ObjectRef<Addon?>,
    val dialogBinding: EditFormBinding?
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if(!isAddon) {
            // Bundle.getString returns null for a missing key, so an absent key clears the field.
            fragment.editState.selectedPlan?.revenue_recognition_rule_name = result.getString("recognitionRuleName")
            fragment.editState.selectedPlan?.revenue_recognition_rule_id = result.getString("recognitionRuleId")
            // The allocation method is copied only when allocation is enabled; otherwise the
            // previous value stays.
            if (fragment.editState.isRevenueAllocationEnabled())
                fragment.editState.selectedPlan?.allocation_mode = result.getString("allocationMethod")
        } else {
            if(addon != null) {
                // Matches by addon_id. If no line item matches, the updates are skipped and
                // addonRef ends up null.
                val addon = fragment.editState.lineItemList.find {
                    it.addon_id == addon.addon_id
                }
                addon?.revenue_recognition_rule_name = result.getString("recognitionRuleName")
                addon?.revenue_recognition_rule_id = result.getString("recognitionRuleId")
                if (fragment.editState.isRevenueAllocationEnabled())
                    addon?.allocation_mode = result.getString("allocationMethod")
                // this.addon is the constructor parameter, because the local addon above shadows
                // it.
                addonRef.element = fragment.editState.lineItemList.find {
                    it.addon_id == this.addon.addon_id
                }
            } else {
                // With no add-on given, the result goes into a fresh Addon that is reachable only
                // through addonRef.
                val addon = Addon()
                addon.revenue_recognition_rule_name = result.getString("recognitionRuleName")
                addon.revenue_recognition_rule_id = result.getString("recognitionRuleId")
                if (fragment.editState.isRevenueAllocationEnabled())
                    addon.allocation_mode = result.getString("allocationMethod")
                addonRef.element = addon
            }
        }
        // Either binding may be null, in which case no view below is updated.
        val revenueBinding = if ( isAddon ) {
            dialogBinding?.revenueRecognitionDetailsLayout
        } else {
            fragment.contentBinding?.revenueRecognitionBinding
        }
        revenueBinding?.recognitionRuleLayout?.visibility = View.VISIBLE
        revenueBinding?.recognitionRulesText?.text =
            if(!isAddon) {
                fragment.editState.selectedPlan?.revenue_recognition_rule_name
            } else {
                // This reads the constructor addon, not the updated line item, so the label shows
                // its rule name; with no addon given it reads the new addon in the ref.
                (addon ?: addonRef.element)?.revenue_recognition_rule_name
            }
        revenueBinding?.serviceStartDateLayout?.visibility = View.GONE
        revenueBinding?.serviceEndDateLayout?.visibility = View.GONE
        // The row is visible only when the relevant allocation_mode is non-empty and allocation is
        // enabled. A null or empty mode, or disabled allocation, hides it.
        revenueBinding?.allocationMethodLayout?.visibility =
            if (if (!isAddon) fragment.editState.selectedPlan?.allocation_mode
                    ?.let { StringUtils.isNotEmpty(it) } == true
            else (addon ?: addonRef.element)?.allocation_mode?.let { StringUtils.isNotEmpty(it) } == true
            ) {
                if (fragment.editState.isRevenueAllocationEnabled())
                    View.VISIBLE
                else View.GONE
            } else View.GONE
        // The label is the first formatted entry that contains the mode, ignoring case. When no
        // entry matches, the label is empty.
        revenueBinding?.allocationMethodText?.text =
            fragment.resources.getStringArray(R.array.alloaction_methods_formatted)
                .find {
                it.contains(
                    if(!isAddon) fragment.editState.selectedPlan?.allocation_mode.orEmpty()
                    else (addon ?: addonRef.element)?.allocation_mode?.orEmpty()
                        ?: (""),
                    true
                ) }.orEmpty()
        // The section root is made visible last, after its rows have been set.
        revenueBinding?.root?.visibility = View.VISIBLE
    }
}
