/*
 * Shows or hides the project budget section as the toggle changes. Turning it on resets the budget
 * type to its first entry and labels the cost field with a currency.
 */
package com.zoho.invoice.ui

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class ProjectBudgetToggleListener(private val activity: CreateProjectActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val host = activity
        if (isChecked) {
            host.binding?.projectCostLayout?.visibility = View.VISIBLE
            host.binding?.budgetTypeSpinner?.setSelection(0)
            // After setSelection(0) the position is 0 unless the binding or spinner is null; in
            // that case the comparison fails and the cost label is not set.
            if (host.binding?.budgetTypeSpinner?.selectedItemPosition == 0) {
                host.binding?.budgetLayout?.visibility = View.VISIBLE
                // A null or empty project currency falls back to the stored default currency code.
                val currencyCode = (host.presenter?.projectDetails?.currencyCode?.takeIf { it.isNotEmpty() } ?: PreferenceUtil.getDefaultCurrencyCode(host.applicationContext))
                val projectCost = host.resources.getString(R.string.zohoinvoice_android_project_cost, currencyCode)
                host.binding?.projectCostText?.text = projectCost
            }
        } else {
            host.binding?.projectCostLayout?.visibility = View.GONE
            host.binding?.budgetLayout?.visibility = View.GONE
        }
    }
}
