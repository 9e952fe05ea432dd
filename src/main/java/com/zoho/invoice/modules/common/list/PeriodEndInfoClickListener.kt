/*
 * Routes a click to one of six screens by actionType, casting target to that screen's type, so a
 * mismatched pair throws ClassCastException. The cases cover the list's e-way bill filter sheet,
 * expense submission, an organization profile date picker, a manual journal hint and a search
 * reset. Any other value closes the subscription tax-category tooltip.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.finance.util.putPreference
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.expense.action.ExpenseAction2
import modules.product.create.BaseSubscriptionLineItemCreateActivity
import search.SearchFragment

class PeriodEndInfoClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // ===LIST FRAGMENT CONTEXT===============
            0 -> {
                val f = target as ListFragment
                f.showEWayBillFilterSheet()
            }

            // ===EXPENSE FRAGMENT CONTEXT===============
            1 -> {
                val f2 = target as ExpenseFragment

                // A missing adapter or attachment state falls back to empty lists.
                val customFieldModels = f2.customFieldAdapter?.customFields ?: ArrayList()

                // True when there is no adapter or the adapter reports valid mandatory fields, so
                // only an explicit false turns it off.
                val validateFields = f2.customFieldAdapter?.validateMandatoryFields() != false

                val attachmentList = f2.attachmentHandler?.state?.attachments ?: ArrayList()

                f2.actionDispatcher.dispatch(ExpenseAction2.SubmitExpense(attachmentList, customFieldModels, validateFields))
            }
            // ===ORGANIZATION PROFILE CONTEXT===============
            2 -> {
                val f = target as OrganizationProfileFragment
                DatePickerHelper.showDatePicker(
                    f.binding?.basicDetails?.dateValue, f.mActivity
                )
                // The callback is a shared field on DatePickerHelper, set after the picker is
                // shown, so the latest caller replaces any earlier one.
                DatePickerHelper.callback = f

            }
            // ===CREATE MANUAL JOURNAL CONTEXT===============
            3 -> {
                val activity = target as CreateManualJournalsActivity
                DialogUtils.showMessageDialog(activity, activity.getString(R.string.zb_android_manual_journals_period_end_adjustment_hint))
            }
            // ===SEARCH FRAGMENT CONTEXT===============
            4-> {
                val f = target as SearchFragment
                f.clearSearchAndShowKeyboard()
            }
            // ===CREATE MANUAL Subcription ===============
            else -> {
                val activity = target as BaseSubscriptionLineItemCreateActivity
                // If any part of the binding chain is null, the tooltip is left as it is, yet the
                // closed flag is still saved.
                activity.lineItemTaxBinding?.taxCategory?.taxCategoryInfo?.infoLayout?.visibility = View.GONE
                activity.presenter.mSharedPreference.putPreference(
                    "is_tax_category_tooltip_closed", true
                )
            }
        }
    }
}
