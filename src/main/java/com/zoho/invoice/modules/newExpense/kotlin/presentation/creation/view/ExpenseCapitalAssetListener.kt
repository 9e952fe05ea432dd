/*
 * Checked-change listener shared by two screens and switched by page. Page 0 forwards a
 * capital-asset toggle to the expense view model. Any other page changes which fields are visible
 * on a CreateTaxFragment.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction2
import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.PreferenceUtil
import app.tax.settings.CreateTaxFragment

class ExpenseCapitalAssetListener(val fragment: BaseFragment, val page: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (page) {
            0 -> {
                // isPressed filters out setChecked calls made from code, for example while
                // restoring state, so only a user tap dispatches.
                if (buttonView.isPressed) {
                    (fragment as ExpenseFragment).viewModel.dispatch(
                        ExpenseAction2.SetToggle("isCapitalAsset", isChecked)
                    )
                }
            }

            else -> {
                with(fragment as CreateTaxFragment) {
                    binding?.let {
                        // checkBoxTwo shows only when the preference check passes and the box is
                        // unchecked, so checking the box hides it.
                        it.taxBasicDetails.checkBoxTwo.visibility =
                            if (PreferenceUtil.isEnabledInPrefs(mPresenter.mSharedPreference) && !isChecked) View.VISIBLE else View.GONE
                    }
                    // Payment terms and customer name are hidden regardless of the checked state.
                    binding?.let { it.taxBasicDetails.paymentTermsLayout.visibility = View.GONE }
                    binding?.let { it.taxBasicDetails.customerNameLayout.visibility = View.GONE }
                }
            }
        }
    }
}
