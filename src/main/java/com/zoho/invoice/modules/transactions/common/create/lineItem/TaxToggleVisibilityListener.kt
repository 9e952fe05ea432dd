/*
 * Switches the tax toggle layout between visible and gone to follow the switch, but only when the
 * presenter's shared preference check passes; otherwise switch changes leave the layout untouched.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.util.PreferenceUtil

// Shows or hides the toggle layout when the switch changes, if the preference allows it.

internal class TaxToggleVisibilityListener(private val fragment: AddLineItemFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment) {
            if (PreferenceUtil.isPreferenceEnabled(mPresenter.mSharedPreference)) {
                if (isChecked)
                    getTaxToggleBinding()?.toggleLayout?.visibility = View.VISIBLE
                else
                    getTaxToggleBinding()?.toggleLayout?.visibility = View.GONE
            }
        }
    }
}
