package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.modules.organization.creation.CreateOrganizationFragment

/**
 * kind picks the action and the type target must have: 1 the organization creation screen's tax
 * registration date (a date picker; the date picked is shown and kept as the registration date).
 */
class FragmentActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = target as CreateOrganizationFragment
                DatePickerHelper.callback = object : DatePickerHelper.DatePickerCallback {
                    override fun onDatePicked(view: View?, date: String) {
                        fragment.binding?.taxRegDateValue?.text = date
                        fragment.presenter.vatRegisteredDate = date
                    }
                }
                DatePickerHelper.showDatePicker(v, fragment.mActivity)
            }
        }
    }
}
