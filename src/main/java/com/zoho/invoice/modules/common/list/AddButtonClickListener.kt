/*
 * Handles a click according to actionType. For 1, it reads the ProjectPreferenceFragment form into
 * the presenter's projectInvoiceSettings and turns those settings and the presenter's viewTypeId
 * into a query-parameter string. It posts that string to the parent fragment manager as the
 * "project_preference" result and then dismisses the fragment. For any other value it only
 * dismisses a Dialog. The settings object is changed in place, so the presenter holds the form
 * values afterwards.
 */
package com.zoho.invoice.modules.common.list

import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectPreferenceFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

/**
 * actionType picks how target is cast, so each value must be paired with the matching type or the
 * cast throws ClassCastException. Any value other than 1 treats target as a Dialog.
 */
class AddButtonClickListener(val target: View.OnCreateContextMenuListener, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            1 -> { // Project preferenceFragment
                val f = target as ProjectPreferenceFragment
                val presenter = f.mPresenter
                val settings = presenter.projectInvoiceSettings

                // An empty placeholder list stops the click with an error message and posts no
                // result. A null list or null settings does not stop it.
                if (settings?.item_name_placeholders?.isEmpty() == true) {
                    DialogUtils.showMessageDialog(f.mActivity, f.getString(R.string.project_invoice_information_itemname_errormessage))
                    return
                }
                settings?.let {
                    val binding = f.binding
                    val dateStr = binding?.billUptoDateLayout?.dateValue?.text?.toString() ?: ""
                    it.to_date = InvoiceDateUtil.toStandardDate(dateStr, PreferenceUtil.getDateFormatPreference(presenter.mSharedPreference))
                    // With no binding, time entries count as included, so exclude_time_entries
                    // becomes false.
                    val includeTimeEntries = binding?.timeEntriesCheckbox?.isChecked ?: true
                    it.exclude_time_entries = !includeTimeEntries
                    // The spinner position indexes viewTypes, so position 2 takes the third entry.
                    // A missing binding uses position 0, and an out-of-range position leaves
                    // view_type null.
                    it.view_type = presenter.viewTypes?.getOrNull(binding?.projectViewTypeSpinner?.selectedItemPosition ?: 0)?.view_type
                    if (presenter.isOtherRegion()) {
                        // The tax spinner is offset by one from active_taxes. Position 0 gives
                        // index -1, which getOrNull turns into a null tax id, and position 3 picks
                        // the list's third tax.
                        it.project_tax_id = ((presenter.mDataBaseAccessor.getList("active_taxes") as? ArrayList<*>)?.getOrNull((binding?.taxSpinner?.selectedItemPosition ?: 0) - 1) as Tax?)?.tax_id
                    }
                    it.show_expenses = binding?.expenseCheckbox?.isChecked ?: false
                    // Bills are shown only when the checkbox is both visible and checked.
                    it.show_bills = binding != null && binding.billsCheckbox.isVisible && binding.billsCheckbox.isChecked
                }
                // Stays empty when settings is null, so the result then carries an empty
                // additional_param.
                val additionalParam = StringBuilder()
                if (settings != null) {
                    additionalParam.append("&project_id=" + presenter.viewTypeId)
                    additionalParam.append("&to_date=" + settings.to_date)
                    additionalParam.append("&exclude_time_entries=" + settings.exclude_time_entries)
                    // View type, placeholders and the tax id are sent only when time entries are
                    // included.
                    if (!settings.exclude_time_entries) {
                        additionalParam.append("&view_type=" + settings.view_type)
                        additionalParam.append(CompanyUtil.buildParam("&item_name_placeholders=", settings.item_name_placeholders?.joinToString(",")))
                        additionalParam.append(
                            CompanyUtil.buildParam(
                                "&item_desc_placeholders=",
                                settings.item_desc_placeholders?.joinToString(",")
                            )
                        )
                        if (presenter.isOtherRegion()) {
                            if (StringUtils.hasText(settings.project_tax_id)) {
                                additionalParam.append(CompanyUtil.buildParam("&project_tax_id=", settings.project_tax_id))
                            }
                        }
                    }
                    additionalParam.append("&show_expenses=" + settings.show_expenses)
                    additionalParam.append("&show_bills=" + settings.show_bills)
                }

                // project_id goes both inside additional_param, when settings exist, and as its
                // own bundle key.
                val bundle = bundleOf("additional_param" to additionalParam.toString())
                bundle.putString("project_id", presenter.viewTypeId)
                f.parentFragmentManager.setFragmentResult("project_preference", bundle)
                f.dismiss()
            }
            else -> { // dismiss dialog
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
